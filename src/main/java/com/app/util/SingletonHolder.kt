package com.app.util

/**
 * @desc SingletonHolder use for making objects / singleton Generic, It means one can use this logic
 *        for initiating singleton object like, ViewModel, Data Source etc.
 *
 * @param creator – creator is for initiating object of our type T
 *
 * @returns Object of T type, SingletonHolder do thread safe initialisation of instance
 *
 */

open class SingletonHolder<out T : Any, in A>(private var creator: ((A) -> T)?) {

    @Volatile
    private var instance: T? = null

    /**
     * Double-checked locking: the unsynchronized read is cheap, the locked re-read stops two
     * threads both creating an instance.
     */
    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                // The creator is released after first use; later args are ignored once an instance
                // exists.
                creator = null
                created
            }
        }
    }
}
