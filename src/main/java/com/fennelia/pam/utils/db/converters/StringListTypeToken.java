package com.fennelia.pam.utils.db.converters;

import d.e.d.f0.TypeToken;

import java.util.List;

/**
 * Keeps the generic string list type at runtime for Gson.
 */
public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
