/*
 * Custom view that hosts a RecyclerView of archived streams. init inflates the layout, creates the
 * adapter, adds spacing between items and attaches the adapter. setData sends a list to the
 * adapter, and setStreamConsumer chooses who receives item clicks. Both need init to have run
 * first, because _adapter is lateinit.
 */
package com.cybero.apps.network.controllers.shows.list.archives

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.cybero.apps.network.R
import com.cybero.streams.data.IStream
import com.jalsator.utils.ResourceUtil
import com.jalsator.utils.function.Consumer
import com.jalsator.widget.UIComponent
import com.jalsator.widget.recyclerView.SimpleItemDecoration

class UIArchiveList @JvmOverloads constructor(p_context: Context, p_attrs: AttributeSet? = null, p_defStyle: Int = 0) : UIComponent(p_context, p_attrs, p_defStyle) {

    private lateinit var _adapter: ArchiveListAdapter
    private lateinit var _uiList: RecyclerView

    private var _data: ArrayList<IStream>? = null;

    fun setData(p_value: ArrayList<IStream>): UIArchiveList {
        // != on ArrayList compares contents, so an equal list is skipped. The same instance
        // changed in place also compares equal and is not pushed again.
        if (p_value != _data) {
            _adapter.setData(p_value)
            _data = p_value
        }
        return this
    }

    fun setStreamConsumer(p_value: Consumer<IStream>) : UIArchiveList {
        _adapter.showConsumer = p_value
        return this
    }

    override fun init() {
        super.init()
        setContentView(R.layout.show_list_archives)

        _adapter = ArchiveListAdapter(context)
        _uiList = findViewById(R.id.list)

        val spacing = ResourceUtil.getDimenAsInt(R.dimen.common_h_padding, context)
        _uiList.addItemDecoration(SimpleItemDecoration(spacing))

        _uiList.adapter = _adapter
    }
}
