/*
 * Two simulcast channels, each with its string ID.
 */
package com.cybero.simulcast.constants

enum class SimulcastChannel(val ID: String)
{
    EAST("live-simulcast-east"),
    WEST("live-simulcast-west"),
}
