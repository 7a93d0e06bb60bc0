package com.cybero.apps.network.controllers.schedule.blocks

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cybero.apps.network.R
import com.cybero.apps.network.controllers.schedule.airings.ScheduleAiringsAdapter
import com.cybero.apps.network.controllers.schedule.blocks.menu.UIScheduleBlockList
import com.cybero.apps.network.databinding.ScheduleBlocksBinding
import com.cybero.schedule.constants.ScheduleType
import com.cybero.schedule.data.Block
import com.jalsator.utils.ResourceUtil
import com.jalsator.widget.UIComponent
import java.util.Calendar

/**
 * One schedule as its blocks (days): the airings of the selected block, with a header naming it.
 * Tapping the header opens the block list over it; choosing a block shows that block's airings,
 * opened at the airing on now, which is marked with a bar on its left edge.
 */
class UIScheduleBlocks @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : UIComponent(context, attrs, defStyle) {

    private val adapter = ScheduleAiringsAdapter(context)
    private val binding = ScheduleBlocksBinding.inflate(inflater, this, true)
    private val uiMenu = UIScheduleBlockList(context)

    /**
     * Index of the airing on now in the shown block, -1 when none is.
     */
    private var currentIndex = -1
    private var selectedBlock: Block? = null

    var data: ArrayList<Block>? = null
        set(value) {
            field = value
            uiMenu.setBlocks(value ?: ArrayList())
            // The block on now is the last one that has started; before the first one starts,
            // the first one is shown.
            val now = Calendar.getInstance()
            val block = value?.lastOrNull { it.startTime?.after(now) == false } ?: value?.firstOrNull()
            selectBlock(block)
        }

    var type: ScheduleType? = null
        set(value) {
            field = value
            adapter.setType(value)
        }

    init {
        binding.block.layoutManager = LinearLayoutManager(context)
        binding.block.adapter = adapter
        binding.block.addItemDecoration(CurrentAiringDecoration())

        binding.header.setOnClickListener { openMenu() }

        uiMenu.setBlockConsumer { block ->
            selectBlock(block)
            closeMenu()
        }
        uiMenu.setCloseAction { closeMenu() }
    }

    fun openMenu() {
        if (uiMenu.parent == null) {
            uiMenu.refresh()
            addView(uiMenu)
        }
    }

    fun closeMenu() {
        uiMenu.remove()
    }

    private fun selectBlock(block: Block?) {
        selectedBlock = block
        uiMenu.setSelectedIndex(data?.indexOf(block) ?: -1)
        binding.header.block = block
        if (block != null) {
            adapter.setBlock(block)
        }
        invalidateCurrentAiring()
        // A block opens at the airing on now (at the top of the list), or at its first airing when
        // none of it is on.
        (binding.block.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(if (currentIndex != -1) currentIndex else 0, 0)
    }

    /**
     * Finds the airing on now again and redraws its mark.
     */
    private fun invalidateCurrentAiring() {
        currentIndex = selectedBlock?.indexOfAiringAt(Calendar.getInstance()) ?: -1
        binding.block.invalidateItemDecorations()
    }

    override fun onShownAndAttachedChanged(p_value: Boolean) {
        super.onShownAndAttachedChanged(p_value)
        if (p_value) {
            invalidateCurrentAiring()
        }
    }

    private inner class CurrentAiringDecoration : RecyclerView.ItemDecoration() {
        private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.accent_color) }
        private val width = ResourceUtil.convertDpToPixels(4f, context)

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (currentIndex != -1 && parent.getChildAdapterPosition(child) == currentIndex) {
                    c.drawRect(child.left.toFloat(), child.top.toFloat(), child.left + width, child.bottom.toFloat(), paint)
                }
            }
        }
    }
}
