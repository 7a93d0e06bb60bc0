/*
 * Turns one show into a flat list of typed rows and binds each row to a custom view for a
 * RecyclerView. The init block wraps the public nullable callbacks in fixed lambdas, stores the
 * provider and fills m_items once through defineItems. onCreateViewHolder builds a view for each
 * row type, and onBindViewHolder casts it back and fills it with show data and theme colors. The
 * hasTVEVideos flag, set while rows are built, and the current provider together decide whether
 * the login row or the provider row is visible. Setting a new non-null provider rebinds every row.
 */
package com.cybero.apps.network.controllers.shows.page

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.cybero.apps.network.controllers.shows.page.common.UILogin
import com.cybero.apps.network.controllers.shows.page.header.UIShowPageHeader
import com.cybero.apps.network.controllers.shows.page.links.UILinks
import com.cybero.apps.network.controllers.shows.page.onlineOriginals.UIOnlineOriginalHeader
import com.cybero.apps.network.controllers.shows.page.onlineOriginals.UIOnlineOriginalItem
import com.cybero.apps.network.controllers.shows.page.videos.UIVideoCollectionHeader
import com.cybero.apps.network.controllers.shows.page.videos.UIVideoItem
import com.cybero.apps.network.controllers.shows.page.videos.UIVideoNoItems
import com.cybero.shows.data.Show
import com.cybero.shows.utils.SeasonSorter
import com.cybero.shows.utils.ShowThemeUtil
import com.cybero.videos.data.Season
import com.cybero.videos.data.Video
import com.jalsator.widget.UIProvider
import com.jalsator.widget.recyclerView.ArrayListRecycleViewAdapter
import com.jalsator.widget.recyclerView.SimpleViewHolder
import com.valdano.android.adobe.Provider

class ShowPageAdapter(
  p_context: Context,
  val show: Show,
  val tvRatingImageUrl: String?,
  p_provider: Provider?
) : ArrayListRecycleViewAdapter<ShowPageAdapter.Item?>(p_context) {
  /**
   * These wrappers are handed to views once. They read the public var each time they run, so
   * assigning infoAction, loginAction or videoConsumer later reaches views that are already bound.
   */
  private val _infoAction: () -> Unit
  private val _loginAction: () -> Unit
  private val _videoConsumer: (Video) -> Unit
  private var _provider: Provider?
  var infoAction: (() -> Unit)? = null
  var loginAction: (() -> Unit)? = null
  var provider: Provider?
    get() = _provider
    set(p_value) {
      // The identity check skips needless rebinds. Setting null stores the value but does not
      // notify, so visible rows keep their old state until they are next bound.
      if (p_value === _provider) return
      _provider = p_value
      if (p_value != null) {
        notifyDataSetChanged()
      }
    }
  /**
   * True when any season video has auth set. Its initializer runs before the init block at the end
   * of the class, so the value that defineItems writes is kept.
   */
  private var hasTVEVideos: Boolean = false
  var videoConsumer: ((Video) -> Unit)? = null

  override fun getItemViewType(p_index: Int): Int {
    // The !! relies on defineItems adding only non-null Items.
    return m_items[p_index]!!.type
  }

  /**
   * Rows always begin with PROVIDER, HEADER and LOGIN. Each season then adds a header followed by
   * its videos, then come the no-items row, the online originals and the links. For example, two
   * seasons with 2 and 0 videos, no collection videos and no links give 7 rows: PROVIDER, HEADER,
   * LOGIN, header 0, video, video, header 1.
   */
  private fun defineItems(p_show: Show): ArrayList<Item?> {
    // true once any season contains at least one video
    var _hasVideos = false
    val _items = ArrayList<Item?>()
    hasTVEVideos = false
    _items.add(Item(null, Type.PROVIDER))
    _items.add(Item(null, Type.HEADER))
    _items.add(Item(null, Type.LOGIN))
    var _seasons = p_show.collection?.seasons ?: ArrayList()
    if (p_show.seasonOrder != null) {
      // Sorting happens before the loop, so each Collection index matches the order shown.
      _seasons = SeasonSorter(p_show.seasonOrder).sort(_seasons)
    }
    if (_seasons.size > 0) {
      for (i in 0 until _seasons.size) {
        val season = _seasons[i]
        _items.add(Item(Collection(season, i), Type.VIDEOCOLLECTION_HEADER))
        for (_video in season.videos) {
          _items.add(Item(_video, Type.VIDEO_ITEM))
          if (_video.auth) {
            hasTVEVideos = true
          }
          _hasVideos = true
        }
      }
    }
    // A season with no videos still gets its header row. The no-items row appears only when no
    // season has any video.
    if (!_hasVideos) {
      _items.add(Item(null, Type.VIDEO_NO_ITEMS))
    }
    val _videos = p_show.collection?.videos ?: ArrayList()
    if (_videos.size > 0) {
      _items.add(Item(null, Type.ONLINEORIGINAL_HEADER))
      for (_video in _videos) {
        _items.add(Item(_video, Type.ONLINEORIGINAL_ITEM))
      }
    }
    // The links row is added only for a show with no liveShow and a non-empty link list.
    if (p_show.liveShow == null && p_show.links != null && p_show.links!!.size != 0) {
      _items.add(Item(p_show.links, Type.LINKS))
    }
    return _items
  }

  override fun onBindViewHolder(
    p_simpleViewHolder: SimpleViewHolder,
    p_position: Int
  ) {
    val _element = p_simpleViewHolder.itemView
    val _data = m_items[p_position]!!.data
    val _theme = show.theme
    val _baseColor: Int
    val _textColor: Int
    val _elementColor: Int
    // The colors are worked out again on every bind. Without a theme, all three are 0, which is a
    // fully transparent ARGB int.
    if (_theme != null) {
      _baseColor = ShowThemeUtil.convert(_theme.backgroundColor, Color.BLACK)
      _textColor = ShowThemeUtil.convert(_theme.textColor)
      // The accent color is used only for a live show that defines one; otherwise the theme's text
      // color is used.
      _elementColor = ShowThemeUtil.convert(
          if (show.liveShow != null && _theme.mobileAccentColor != null) _theme.mobileAccentColor!! else _theme.textColor
        )
    } else {
      _baseColor = 0
      _textColor = 0
      _elementColor = 0
    }
    when (getItemViewType(p_position)) {
      Type.HEADER -> {
        val _header = _element as UIShowPageHeader
        _header.data = show
        _header.action = _infoAction
        _header.tVRatingImageUrl = tvRatingImageUrl
      }
      Type.LINKS -> {
        val _links = _element as UILinks
        _links.data = show
        _links.textColor = _elementColor
        _links.title = show.title
      }
      Type.LOGIN -> {
        val _login = _element as UILogin
        _login.action = _loginAction
        _login.color = _elementColor
        // Both rows need hasTVEVideos. Login shows while there is no provider, and the provider
        // row shows once one is set, so at most one of them is visible.
        _login.visible = provider == null && hasTVEVideos
      }
      Type.PROVIDER -> {
        val _provider = _element as UIProvider
        _provider.visible = hasTVEVideos && provider != null
        _provider.data = provider
      }
      Type.VIDEOCOLLECTION_HEADER -> {
        val _collectionHeader = _element as UIVideoCollectionHeader
        val _collection = _data as Collection
        _collectionHeader.data = _collection.season
        _collectionHeader.elementColor = _textColor
        _collectionHeader.textColor = _elementColor
        _collectionHeader.index = _collection.index
      }
      Type.VIDEO_ITEM -> {
        val _item = _element as UIVideoItem
        // This follows the provider at bind time, and it is refreshed by the notifyDataSetChanged
        // call in the provider setter.
        _item.authenticated = provider != null
        _item.baseColor = _baseColor
        _item.data = _data as Video
        _item.elementColor = _textColor
        _item.textColor = _elementColor
      }
      Type.VIDEO_NO_ITEMS -> {
        val _items = _element as UIVideoNoItems
        _items.data = show
      }
      Type.ONLINEORIGINAL_HEADER -> {
        val _textHeader = _element as UIOnlineOriginalHeader
        _textHeader.textColor = _elementColor
      }
      Type.ONLINEORIGINAL_ITEM -> {
        val _textItem = _element as UIOnlineOriginalItem
        _textItem.data = _data as Video
        _textItem.baseColor = _baseColor
        _textItem.textColor = _elementColor
        _textItem.videoConsumer = _videoConsumer
      }
      else -> {
      }
    }
  }

  /**
   * Any view type not matched here falls back to a video item view.
   */
  override fun onCreateViewHolder(
    p_parent: ViewGroup,
    p_viewType: Int
  ): SimpleViewHolder {
    val _context = m_context
    val _element: View
    when (p_viewType) {
      Type.HEADER -> {
        _element = UIShowPageHeader(_context)
      }
      Type.LINKS -> {
        _element = UILinks(_context)
      }
      Type.LOGIN -> {
        _element = UILogin(_context)
      }
      Type.PROVIDER -> {
        _element = UIProvider(_context)
      }
      Type.VIDEOCOLLECTION_HEADER -> {
        _element = UIVideoCollectionHeader(_context)
      }
      Type.VIDEO_ITEM -> {
        val _item = UIVideoItem(_context)
        // The consumer can be set at creation because _videoConsumer never changes after init.
        _item.videoConsumer = _videoConsumer
        _element = _item
      }
      Type.VIDEO_NO_ITEMS -> {
        _element = UIVideoNoItems(_context)
      }
      Type.ONLINEORIGINAL_HEADER -> {
        _element = UIOnlineOriginalHeader(_context)
      }
      Type.ONLINEORIGINAL_ITEM -> {
        val _textItem = UIOnlineOriginalItem(_context)
        _textItem.videoConsumer = _videoConsumer
        _element = _textItem
      }
      else -> {
        val _item = UIVideoItem(_context)
        _item.videoConsumer = _videoConsumer
        _element = _item
      }
    }
    return SimpleViewHolder(_element)
  }

  fun destroy() {
  }

  private class Collection(
    val season: Season,
    val index: Int
  )

  /**
   * These values only serve as view type ids and must stay distinct.
   */
  private object Type {
    const val HEADER: Int = 1
    const val LINKS: Int = 2
    const val LOGIN: Int = 3
    const val PROVIDER: Int = 6
    const val VIDEOCOLLECTION_HEADER: Int = 7
    const val VIDEO_ITEM: Int = 8
    const val VIDEO_NO_ITEMS: Int = 9
    const val ONLINEORIGINAL_HEADER: Int = 4
    const val ONLINEORIGINAL_ITEM: Int = 5
  }

  class Item(
    var data: Any?,
    var type: Int
  )

  init {
    /**
     * This block is declared last so that every property initializer has already run before
     * defineItems sets hasTVEVideos.
     */
    _infoAction =
        { if (infoAction != null) infoAction!!.invoke() }
    _loginAction =
        { if (loginAction != null) loginAction!!.invoke() }
    _provider = p_provider
    _videoConsumer =
        { p_video: Video ->
          if (videoConsumer != null) videoConsumer!!.invoke(
              p_video
          )
        }
    /**
     * Rows are built only once, here. Later changes to the show do not change the list.
     */
    m_items.addAll(defineItems(show))
  }
}
