/*
 * Keeps the running Application object in a static field so applicationContext() can return it
 * without a Context.
 */
package com.pelrono.rahul.fsplayer

import android.app.Application

class FsApplication : Application() {

    init{
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
    }

    companion object {
        private var instance: FsApplication? = null
        fun applicationContext() : FsApplication {
            // The cast throws if this is called before the Application object exists, since
            // instance is still null then.
            return instance as FsApplication
        }
    }
}
