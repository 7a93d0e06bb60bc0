/*
 * Converts a JSON reply holding a data.users object, one member per user, into a list of User
 * built from the at, uid and username fields.
 */
package com.cybero.chat.channel.users;

import com.cybero.account.data.User;
import com.jalsator.json.IJSONObjectDecoder;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class UsersDecoder implements IJSONObjectDecoder<ArrayList<User>>
{

    @Override
    public ArrayList<User> decode(JSONObject json)
    {
        JSONObject data = json.optJSONObject("data");
        JSONObject users = data.optJSONObject("users");
        ArrayList<User> list = new ArrayList<>();
        Iterator<String> keys = users.keys();

        while (keys.hasNext())
        {
            try
            {
                // A member that is not an object, or that fails in decodeUser, is skipped
                // silently; a missing data or users object is outside this try and throws.
                list.add(decodeUser(users.optJSONObject(keys.next())));
            }
            catch (Throwable error)
            {
            }
        }

        return list;
    }

    public User decodeUser(JSONObject json)
    {
        User user = new User();
        user.session = json.optLong("at");
        user.uid = json.optString("uid");
        user.username = json.optString("username");

        return user;
    }

}
