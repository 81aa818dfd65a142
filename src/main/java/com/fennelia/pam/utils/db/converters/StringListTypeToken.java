/*
 * Preserves List<? extends String> for Gson deserialization in StringListConverter.
 */
package com.fennelia.pam.utils.db.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
