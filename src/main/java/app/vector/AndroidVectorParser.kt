/*
 * Reads float attributes from a vector XML resource, substituting a default when the attribute is
 * absent, and ORs each TypedArray's changing-configuration mask into config.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.buffer.HiltComponentEntryPoint
import app.task.XmlHelper

data class AndroidVectorParser(private val xmlParser: XmlResourceParser, private var config: Int = 0) {

    val buffer = HiltComponentEntryPoint().apply {
        values = FloatArray(64)
    }

    fun readFloat(a: TypedArray, name: String, index: Int, default: Float): Float {
        val value = if (XmlHelper.hasAttribute(xmlParser, name)) {
            a.getFloat(index, default)
        } else default

        // The mask is merged even when the default was used, because the TypedArray was still
        // consulted.
        addConfig(a.changingConfigurations)
        return value
    }

    fun addConfig(configs: Int) {
        this.config = configs or this.config
    }
}
