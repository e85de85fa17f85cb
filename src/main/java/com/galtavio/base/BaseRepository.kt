/*
 * Declares an empty repository class with no state or members.
 */
package com.galtavio.base

class BaseRepository
