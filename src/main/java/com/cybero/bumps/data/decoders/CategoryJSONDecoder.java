/*
 * Maps "id" and "title" onto a Category. optString yields an empty string for a missing key, so
 * absent fields leave empty values instead of throwing.
 */
package com.cybero.bumps.data.decoders;

import com.cybero.bumps.data.Category;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class CategoryJSONDecoder extends AbstractJSONDecoder<Category> {

    @Override
    public Category decode(JSONObject p_input) throws RuntimeException {
        try {
            Category data = new Category();

            data.ID         = p_input.optString("id");
            data.title      = p_input.optString("title");

            return data;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }


}
