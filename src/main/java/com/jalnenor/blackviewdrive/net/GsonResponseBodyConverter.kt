/*
 * Turns a response string into T: it returns the text unchanged when the target type is String,
 * and otherwise parses it as JSON with the given Gson.
 */
package com.jalnenor.blackviewdrive.net

import com.google.gson.Gson
import com.welmeza.network.interfaces.Converter

import java.lang.reflect.Type

class GsonResponseBodyConverter<T>(private val gson: Gson, private val type: Type) : Converter<String, T> {
    override fun  convert(value: String):T {

        return if ((this.type as Class<*>).name == "java.lang.String") {
            value as T
        } else {
            this.gson.fromJson<T>(value, this.type)
        }
    }
}
