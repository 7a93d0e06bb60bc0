/*
 * Image view that loads a remote URL through Coil, showing placeholder and error drawables and
 * reporting load results to an optional loadedConsumer. The URL can come from the XML attribute,
 * the url property, setUrl or load, and each of these funnels into load, which skips the request
 * when the URL is unchanged. Results pass through innerLoadConsumer, which looks up loadedConsumer
 * only when it is called, so a consumer set after loading starts still hears the outcome.
 */
package com.jalsator.widget

import android.content.Context
import android.util.AttributeSet
import coil.Coil
import coil.request.ImageRequest
import coil.util.CoilUtils
import com.cybero.apps.network.R
import com.jalsator.dependencies.coil.RemoteImageTarget

class UIRemoteImage @JvmOverloads constructor(context:Context, attrs: AttributeSet? = null, defStyle: Int = 0) : UIImage(context, attrs, defStyle)
{
    /////////////////////////////////////////////////////////////////////////////////////////////////
    // PROPERTIES
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private var _url:String? = null
    private var innerLoadConsumer: ((b:Boolean) -> Unit)?

    var loadedConsumer:((b:Boolean) -> Unit)? = null
    var error:Int = 0
    var placeholder:Int = 0

    var url:String?
        get() = _url
        // Renamed on the JVM so that setUrl below, which Kotlin callers call, can exist.
        @JvmName("assignUrl")
        set(value)
        {
            load(value)
        }

    fun setUrl(value:String?) = load(value)

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // CONSTRUCTORS
    /////////////////////////////////////////////////////////////////////////////////////////////////
    init
    {
        // Define inner load consumer
        this.innerLoadConsumer = fun(b:Boolean) { loadedConsumer?.invoke(b) }

        // Load styleable attributes.
        val styleable = context.obtainStyledAttributes(attrs, R.styleable.UIRemoteImageAttrs, defStyle, 0)

        // error and placeholder are read before url because assigning url starts a load that uses
        // them.
        this.error = styleable.getResourceId(R.styleable.UIRemoteImageAttrs_error, 0)
        this.placeholder = styleable.getResourceId(R.styleable.UIRemoteImageAttrs_placeholder, 0)
        this.url = styleable.getString(R.styleable.UIRemoteImageAttrs_url)

        styleable.recycle()
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // METHODS
    /////////////////////////////////////////////////////////////////////////////////////////////////
    fun load(url:String?, forceReload:Boolean = false)
    {
        if (this.url == null && this._url != null || !this.url.equals(url, true) || forceReload)
        {
            _url = url?.trim()

            // Reset image state.
            this.setImageDrawable(null)

            // Dispose any previously loaded images.
            CoilUtils.dispose(this)

            // Verify image URI.
            if (!_url.isNullOrBlank())
            {
                // Create simple loadable.
                val loader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                        .data(_url)
                        .target(this)

                // Set default images.
                request.placeholder(this.placeholder)
                request.error(this.error)

                // Set callback.
                request.target(RemoteImageTarget(this, this.innerLoadConsumer))

                // Load image into this view.
                loader.enqueue(request.build())
            }
            else
            {
                // Set the place holder if defined
                if (placeholder != 0)
                    // A blank or null URL never starts a request; the view stays cleared unless a
                    // placeholder resource is set.
                    this.setImageResource(placeholder)
            }
        }
    }
}
