// Stand-in for Kotlin Android Extensions, which no longer exists: the synthetic views (View receiver)
// of layout item_photo_viewpager that the importing code uses, each looked up by id.
package kotlinx.android.synthetic.main.item_photo_viewpager.view

import android.view.View
import android.webkit.WebView
import com.fensavel.pinecone.R
import com.fensavel.pinecone.view.GlidePhotoView

val View.imageView: GlidePhotoView
    get() = findViewById<GlidePhotoView>(R.id.imageView)!!

val View.webImageView: WebView
    get() = findViewById<WebView>(R.id.webImageView)!!
