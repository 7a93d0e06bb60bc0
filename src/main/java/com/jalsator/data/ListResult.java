package com.jalsator.data;

import java.util.ArrayList;

/**
 * One page of a list service's result: its items and the total number of items on the server.
 */
public class ListResult<T>
{
    public ArrayList<T> items = new ArrayList<>();
    public int total;
}
