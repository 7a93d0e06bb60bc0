/*
 * A mutable holder for app-wide state: the current activity, the per-feature config objects,
 * channels keyed by string, navigation items and the geo location. Config fields that are not
 * nullable start as fresh default instances, so readers need no null checks on them. The nullable
 * fields stay null until something assigns them.
 */
package com.cybero.apps.network

import android.app.Activity
import com.cybero.apps.network.config.data.AdsConfig
import com.cybero.apps.network.config.data.CastConfig
import com.cybero.apps.network.config.data.FeedbackConfig
import com.cybero.apps.network.config.data.LegalConfig
import com.cybero.apps.network.config.data.SearchConfig
import com.cybero.apps.network.config.data.ServicesConfig
import com.cybero.apps.network.config.data.SimulcastConfig
import com.cybero.apps.network.config.data.StreamsConfig
import com.cybero.apps.network.config.data.TVEConfig
import com.cybero.apps.network.config.data.UtilsConfig
import com.cybero.apps.network.config.data.VideoConfig
import com.cybero.apps.network.controllers.menu.MenuState
import com.cybero.chat.config.data.ChatResources
import com.cybero.account.data.UserProfileBackground
import com.cybero.featured.data.FeatureManifest
import com.cybero.streams.data.IStream
import com.cybero.streams.data.LiveNotification
import com.cybero.streams.data.NavItem
import com.valdano.geo.data.Location
import java.util.ArrayList
import java.util.HashMap

/**
 * Only constructor parameters take part in the generated equals, hashCode, toString and copy, so
 * the three body properties below are ignored by them. copy() also shares the same channels map
 * and navigation list.
 */
data class AppData(
    var activity: Activity? = null,
    var ads        : AdsConfig         = AdsConfig(),
    var applink: String? = null,
    var cast       : CastConfig        = CastConfig(),
    var channels   : HashMap<String, IStream> = HashMap(),
    var features: FeatureManifest? = null,
    var feedback   : FeedbackConfig?   = null,
    var geo        : Location?         = null,
    var legal      : LegalConfig?      = null,
    var menuState  : MenuState          = MenuState(),
    var navigation : ArrayList<NavItem> = ArrayList(),
    var search     : SearchConfig      = SearchConfig(),
    var services   : ServicesConfig    = ServicesConfig(),
    var simulcast  : SimulcastConfig   = SimulcastConfig(),
    var streams    : StreamsConfig     = StreamsConfig(),
    var tve        : TVEConfig         = TVEConfig(),
    var utils      : UtilsConfig       = UtilsConfig(),
    var video      : VideoConfig       = VideoConfig()
) {
    // the other version's chat, profile backgrounds and the live notification last handled
    var chat: ChatResources? = null
    /**
     * Stays null until assigned, so readers must handle the null case.
     */
    var liveNotification: LiveNotification? = null
    /**
     * Unlike channels, this map has no default, so "never loaded" (null) and "loaded but empty"
     * are different states.
     */
    var profileBackgrounds: HashMap<String, UserProfileBackground>? = null
}
