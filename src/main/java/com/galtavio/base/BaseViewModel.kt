/*
 * Declares a class whose BaseRepository constructor parameter is not kept as a property.
 */
package com.galtavio.base

class BaseViewModel(repository: BaseRepository)
