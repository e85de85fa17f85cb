/*
 * Holds a nullable map of header names to values, null until assigned.
 */
package com.galtavio.webservice

class AuthHeaders {

    var header: HashMap<String, String>? = null
}
