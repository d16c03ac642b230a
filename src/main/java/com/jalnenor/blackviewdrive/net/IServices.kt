/*
 * Declares HTTP endpoints as annotated methods, each returning an Observable<String> of the raw
 * body. GET and POST give the verb with a relative path, an absolute URL or no address at all.
 * Headers adds fixed header pairs, and Query binds method arguments as request parameters.
 */
package com.jalnenor.blackviewdrive.net

import com.welmeza.network.business.Observable
import com.welmeza.network.interfaces.GET
import com.welmeza.network.interfaces.Headers
import com.welmeza.network.interfaces.POST
import com.welmeza.network.interfaces.Query

interface IServices {
    @GET
    fun get(): Observable<String>

    @GET("http://shop.example/wx/i/custom_page/getIndexPageData?rt=RT_TOKEN_PLACEHOLDER&channel=shop")
    fun getIndexPageData(): Observable<String>

    @POST("servlet/GetUser")
    @Headers("header1:header1value", "header2:header2value")
    fun getUserPost(@Query(value = "userName", encoded = true) userName: String, @Query("password") password: String): Observable<String>

    @POST
    fun post(): Observable<String>
}
