/*
 * Stores a ContentType as its enum constant name and reads it back, mapping null, blank or
 * unrecognised stored text to BLOG, so a renamed or removed constant never fails a load.
 */
package com.fennelia.pam.utils.db.converters;

import app.common.ContentType;

import io.objectbox.converter.PropertyConverter;

import kotlin.text.StringsKt;

public final class ContentTypeConverter implements PropertyConverter<ContentType, String> {
    @Override
    public String convertToDatabaseValue(ContentType entityProperty) {
        // A null property is written as an empty string, which reads back as BLOG.
        return (entityProperty != null ? entityProperty.name() : "");
    }

    @Override
    public ContentType convertToEntityProperty(String databaseValue) {
        ContentType type;
        if (databaseValue == null || StringsKt.isBlank(databaseValue)) {
            type = ContentType.BLOG;
        } else {
            try
            {
                type = ContentType.valueOf(databaseValue);
            }
            catch (IllegalArgumentException illegalArgumentException)
            {
                type = ContentType.BLOG;
            }
        }
        return type;
    }
}
