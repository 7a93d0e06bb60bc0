/*
 * Persists a single User as Gson JSON under one key in a private SharedPreferences file, so it
 * survives restarts. set overwrites it, get reads it back and delete removes it.
 */
package com.valdano.memberservices.io;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.valdano.memberservices.data.User;

public class UserCookie
{
    protected static final String k_DATA_KEY   = "data";
    protected static final String k_PREFS_KEY  = "turner_memberservices_auth";
    protected static final Gson   k_DATA_BROKER = new Gson();
    
    public static void delete(Context p_context)
    {
        SharedPreferences prefs = p_context.getSharedPreferences(k_PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        
        editor.remove(k_DATA_KEY);
        
        // commit writes synchronously and blocks the calling thread until the write is done.
        editor.commit();
    }
    
    public static User get(Context p_context)
    {
        SharedPreferences prefs = p_context.getSharedPreferences(k_PREFS_KEY, Context.MODE_PRIVATE);
        String data = prefs.getString(k_DATA_KEY, null);
        
        // Returns null when nothing is stored.
        return (data != null) ? k_DATA_BROKER.fromJson(data, User.class) : null;
    }
    
    public static void set(Context p_context, User p_data)
    {
        SharedPreferences prefs = p_context.getSharedPreferences(k_PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Gson serializes every field, so the JSON includes password and the nested auth's pass
        // and token.
        String json = k_DATA_BROKER.toJson(p_data);

        editor.putString(k_DATA_KEY, json);
        editor.commit();
    }
}
