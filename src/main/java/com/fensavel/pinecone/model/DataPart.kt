package com.fensavel.pinecone.model

/**
 * One file of a multipart upload (MultipartRequest): its file name, bytes and MIME type, e.g.
 * DataPart("img_0.jpg", bytes, "image/jpeg").
 */
class DataPart(
    val fileName: String?,
    val content: ByteArray?,
    val type: String?
)
