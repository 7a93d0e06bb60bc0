/*
 * Search route that keeps its query in the inherited bundle; its string form stays the same
 * whatever the query is.
 */
package com.cybero.apps.network.routing.routes

import com.jalsator.routing.AbstractRoute

class SearchRoute(): AbstractRoute()
{

    companion object
    {
        val QUERY:String = "query"
    }

    constructor(query:String?): this()
    {
        setQuery(query)
    }

    fun setQuery(query:String?):SearchRoute
    {
        m_data.putString(SearchRoute.QUERY, query)
        return this
    }

    override fun toString(): String
    {
        return "search"
    }

}
