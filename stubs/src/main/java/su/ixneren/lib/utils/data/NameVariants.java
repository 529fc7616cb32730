// Stand-in for the su.ixneren.lib library's NameVariants: an id, a colour and the grammatical forms of one name.
package su.ixneren.lib.utils.data;

import su.ixneren.lib.utils.SerializableColor;

public class NameVariants {
    private final String id;
    private final SerializableColor serializableColor;
    private final String name, singleName, doubleName, pluralName;

    public NameVariants(String id, SerializableColor serializableColor, String name, String singleName, String doubleName, String pluralName) {
        this.id = id;
        this.serializableColor = serializableColor;
        this.name = name;
        this.singleName = singleName;
        this.doubleName = doubleName;
        this.pluralName = pluralName;
    }

    public String getId() {
        return id;
    }

    public SerializableColor getSerializableColor() {
        return serializableColor;
    }

    /** The feminine form, as after "Редкость:". */
    public String getName() {
        return name;
    }

    /** The masculine singular form, as before "подарок". */
    public String getSingleName() {
        return singleName;
    }

    /** The nominative plural form, as before "титулы". */
    public String getDoubleName() {
        return doubleName;
    }

    /** The genitive plural form. */
    public String getPluralName() {
        return pluralName;
    }
}
