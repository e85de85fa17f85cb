/*
 * Declares a class with an empty companion object and no members of its own.
 */
package com.galtavio.util

class Validator {


    companion object

}
