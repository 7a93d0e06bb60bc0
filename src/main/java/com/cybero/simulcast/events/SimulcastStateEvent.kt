package com.cybero.simulcast.events

/**
 * Posted by SimulcastManager when a feed goes on or off the air, and on every tick while a feed is
 * off the air (so countdowns can follow). Listeners read the state back from the manager.
 */
class SimulcastStateEvent
