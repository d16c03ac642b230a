package com.jalnenor.blackviewdrive.net

import com.welmeza.network.business.Net

/**
 * Holds the request service built by the network library from the IServices annotations. Every
 * call sets Net.getInstance().baseUrl first, then requests service.get().
 */
class NetConfigMsg {
    companion object {
        /**
         * Built once, when the companion is first used, and shared by every request.
         */
        val service: IServices = Net.getInstance().create(IServices::class.java)
    }
}
