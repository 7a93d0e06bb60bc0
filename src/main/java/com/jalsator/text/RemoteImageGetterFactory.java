/*
 * Supplies Html.ImageGetter objects that download images over HTTP with OkHttp and show them in a
 * TextView once they arrive. getDrawable returns an empty placeholder at once. A request per URL,
 * either shared or fresh, downloads and decodes the bitmap and hands it to each waiting consumer.
 * The consumer fills the placeholder, sets its bounds and re-sets the TextView's text on the
 * view's thread, so the layout picks up the new size. The factory's map lets every caching getter
 * it creates share one request per URL, so a loaded image is reused and a URL being fetched is not
 * fetched again.
 */
package com.jalsator.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.jalsator.net.LoadState;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RemoteImageGetterFactory {
    protected OkHttpClient m_client;
    /**
     * Keyed by the exact path string taken from the HTML and shared by all getters created with
     * caching on; entries are never removed.
     */
    protected HashMap<String, RemoteDrawableRequest> m_cache;

    public RemoteImageGetterFactory(OkHttpClient client) {
        m_client = client;
        m_cache = new HashMap<>();
    }

    /**
     * A width and height of -1 mean the image is laid out at the decoded drawable's intrinsic
     * size.
     */
    public RemoteImageGetter create(boolean caching, TextView container) {
        return new RemoteImageGetter(caching ? m_cache : null, m_client, container, -1, -1);
    }

    public RemoteImageGetter create(boolean caching, TextView container, int width, int height) {
        return new RemoteImageGetter(caching ? m_cache : null, m_client, container, width, height);
    }

    /**
     * Holds the TextView through a WeakReference, so a download still in flight does not keep the
     * view reachable.
     */
    protected class RemoteImageGetter implements Html.ImageGetter{
        protected HashMap<String, RemoteDrawableRequest> m_cache;
        protected OkHttpClient m_client;
        protected WeakReference<TextView> m_container;
        protected int m_width;
        protected int m_height;

        public RemoteImageGetter(HashMap<String, RemoteDrawableRequest> cache, OkHttpClient client, TextView container, int width, int height) {
            m_cache = cache;
            m_client = client;
            m_container = new WeakReference<>(container);
            m_width = width;
            m_height = height;
        }

        @Override
        public Drawable getDrawable(String path) {
            RemoteDrawable remoteDrawable = new RemoteDrawable();
            // A fixed size is applied up front so the text reserves room before the image arrives;
            // only m_width is tested, and m_height is used as given.
            if (m_width != -1)
                remoteDrawable.setBounds(0, 0, m_width, m_height);

            if (m_cache != null) {
                // With caching, the first call for a path creates its request and later calls from
                // any getter sharing the map attach to it; if that request has already loaded,
                // addConsumer serves the new consumer immediately.
                if (!m_cache.containsKey(path)) {
                    m_cache.put(path, new RemoteDrawableRequest(m_container.get().getContext(), m_client, path, m_width, m_height));
                }

                m_cache.get(path).addConsumer(new RemoteDrawableConsumer(m_container, remoteDrawable));
            } else {
                // Without caching every call builds its own request and download, even for a
                // repeated path.
                new RemoteDrawableRequest(m_container.get().getContext(), m_client, path, m_width, m_height).addConsumer(new RemoteDrawableConsumer(m_container, remoteDrawable));
            }
            return remoteDrawable;
        }

    }

    /**
     * Placeholder handed to Html: draws nothing until a consumer sets drawable, then delegates
     * drawing to it, so the same span object is kept while the image loads.
     */
    protected class RemoteDrawable extends BitmapDrawable {
        public Drawable drawable;

        @Override
        public void draw(final Canvas canvas) {
            if (this.drawable != null) {
                this.drawable.draw(canvas);
            }
        }
    }

    protected class RemoteDrawableConsumer {
        protected RemoteDrawable m_remoteDrawable;
        protected WeakReference<TextView> m_uiText;

        public RemoteDrawableConsumer(WeakReference<TextView> uiText, RemoteDrawable drawable) {
            m_remoteDrawable = drawable;
            m_uiText = uiText;
        }

        /**
         * isLoading is true when the drawable is delivered synchronously from addConsumer, while
         * Html is still building the text, so no refresh is needed. After an asynchronous download
         * it is false, and the text is re-set on the view's thread to force a re-measure with the
         * new bounds.
         */
        public void accept(Drawable drawable, boolean isLoading, int width, int height) {
            TextView textView = m_uiText.get();
            m_remoteDrawable.drawable = drawable;
            m_remoteDrawable.setBounds(0, 0, width, height);

            if (textView != null && !isLoading) {
                textView.post(() -> {
                    textView.setText(textView.getText());
                });
            }
        }
    }

    /**
     * One download of one URL plus the consumers waiting for it. m_loadState goes UNINITIALIZED,
     * LOADING, LOADED, or through FAILED back to UNINITIALIZED, so a later consumer starts a new
     * attempt.
     */
    protected class RemoteDrawableRequest {
        protected Drawable m_drawable;
        protected Context m_context;
        protected OkHttpClient m_client;
        protected String m_URL;
        protected int m_width;
        protected int m_height;
        protected ArrayList<RemoteDrawableConsumer> m_consumers;
        protected LoadState m_loadState;

        public RemoteDrawableRequest(Context context, OkHttpClient client, String path) {
            this(context, client, path, -1, -1);
        }

        public RemoteDrawableRequest(Context context, OkHttpClient client, String path, int width, int height) {
            m_context = context;
            m_client = client;
            m_URL = path;
            m_width = width;
            m_height = height;
            m_consumers = new ArrayList<>();
            m_loadState = LoadState.UNINITIALIZED;
        }

        /**
         * Synchronized on the request, like the callbacks' state changes, so the list and state
         * are handled by one thread at a time. A loaded request delivers to the new consumer at
         * once, a loading one keeps it waiting, and an idle one starts a download.
         */
        public synchronized void addConsumer(RemoteDrawableConsumer consumer) {
            m_consumers.add(consumer);
            notifyConsumers(true);
            fetch();
        }

        protected void fetch() {
            // Only an idle request starts a download, so consumers added while loading share the
            // one call.
            if (m_loadState != LoadState.UNINITIALIZED) return;

            m_loadState = LoadState.LOADING;
            Request request =  new Request.Builder()
                    .url(m_URL)
                    .build();

            m_client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // The state is FAILED only long enough for notifyConsumers to empty the list;
                    // with no drawable, no consumer is called. The reset to UNINITIALIZED lets the
                    // next addConsumer retry.
                    synchronized (RemoteDrawableRequest.this) {
                        m_loadState = LoadState.FAILED;
                        notifyConsumers(false);
                        m_loadState = LoadState.UNINITIALIZED;
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Bitmap bitmap;
                    try {
                        // Decoding happens outside the lock, and the response is closed even if
                        // decoding throws; decodeStream returns null for data it cannot decode,
                        // which is treated as a failure below.
                        bitmap = BitmapFactory.decodeStream(new BufferedInputStream(response.body().byteStream()));
                    } finally {
                        response.close();
                    }
                    synchronized (RemoteDrawableRequest.this) {
                        if (bitmap == null) {
                            m_loadState = LoadState.FAILED;
                            notifyConsumers(false);
                            m_loadState = LoadState.UNINITIALIZED;
                            return;
                        }
                        m_drawable = new BitmapDrawable(m_context.getResources(), bitmap);
                        m_loadState = LoadState.LOADED;

                        // Example: width -1 and a 200x100 bitmap give bounds 0,0,200,100;
                        // otherwise the requested size is used and the bitmap is scaled to it.
                        if (m_width == -1) {
                            m_drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        } else {
                            m_drawable.setBounds(0, 0, m_width, m_height);
                        }

                        notifyConsumers(false);
                    }
                }
            });
        }

        /**
         * Copies and empties the list before calling out, so each consumer is served at most once
         * and accept cannot alter the list being iterated. A -1 size becomes the drawable's
         * intrinsic size, which for a BitmapDrawable built with Resources reflects density
         * scaling.
         */
        protected void notifyConsumers(boolean isLoading) {
            if (!(m_loadState == LoadState.LOADED || m_loadState == LoadState.FAILED)) return;

            ArrayList<RemoteDrawableConsumer> consumers = new ArrayList<>(m_consumers);
            m_consumers.clear();

            if (m_drawable != null) {
                int width = m_width == -1 ? m_drawable.getIntrinsicWidth() : m_width;
                int height = m_height == -1 ? m_drawable.getIntrinsicHeight() : m_height;

                for(RemoteDrawableConsumer consumer : consumers) {
                    consumer.accept(m_drawable, isLoading, width, height);
                }
            }
        }
    }
}
