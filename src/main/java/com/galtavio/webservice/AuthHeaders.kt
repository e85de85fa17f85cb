package com.galtavio.webservice

class AuthHeaders {

    private var header: HashMap<String, String>? = null

    fun getHeader(): HashMap<String, String>? {
        return header
    }

    fun setHeader(header: HashMap<String, String>) {
        this.header = header
    }
}
