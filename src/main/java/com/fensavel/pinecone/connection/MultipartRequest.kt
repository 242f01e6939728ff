/*
 * getBody replaces Volley's form encoding. It writes every text param, then every data part, each
 * opened by a boundary line, and ends with the closing boundary; getBodyContentType announces that
 * same boundary.
 */
package com.fensavel.pinecone.connection

import android.content.Context
import com.android.volley.Response
import com.fensavel.pinecone.model.DataPart
import java.io.ByteArrayOutputStream
import org.json.JSONObject

/**
 * A CustomRequest sent as multipart/form-data: each param is a text part and each DataPart a file
 * part under its map key.
 */
open class MultipartRequest(
    context: Context,
    method: Int,
    url: String,
    params: Map<String, String>?,
    private val dataParams: Map<String, DataPart>?,
    listener: Response.Listener<JSONObject>?,
    errorListener: Response.ErrorListener?
) : CustomRequest(context, method, url, params, listener, errorListener) {

    /**
     * The boundary is made once per request object, so the header and the body agree.
     */
    private val boundary = "pcone-" + System.currentTimeMillis()

    override fun getBodyContentType(): String = "multipart/form-data;boundary=$boundary"

    override fun getBody(): ByteArray {
        val body = ByteArrayOutputStream()
        requestParams?.forEach { (name, value) ->
            body.write("--$boundary\r\n".toByteArray())
            // For title=hi this writes the boundary line, this disposition line, a blank line, hi
            // and a line break.
            body.write("Content-Disposition: form-data; name=\"$name\"\r\n\r\n".toByteArray())
            body.write(value.toByteArray())
            body.write("\r\n".toByteArray())
        }
        dataParams?.forEach { (name, dataPart) ->
            body.write("--$boundary\r\n".toByteArray())
            // A part without a file name uses its map key, a part without a type gets
            // application/octet-stream, and a part without content stays empty.
            body.write("Content-Disposition: form-data; name=\"$name\"; filename=\"${dataPart.fileName ?: name}\"\r\n".toByteArray())
            body.write("Content-Type: ${dataPart.type ?: "application/octet-stream"}\r\n\r\n".toByteArray())
            dataPart.content?.let { body.write(it) }
            body.write("\r\n".toByteArray())
        }
        body.write("--$boundary--\r\n".toByteArray())
        return body.toByteArray()
    }
}
