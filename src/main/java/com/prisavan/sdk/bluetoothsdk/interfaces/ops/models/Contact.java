/*
 * Holds a phone-book entry, built either from three texts or by parsing a device record. The byte
 * constructor walks the value units that ValueUnit.valueUnitsWith splits out and keeps the text of
 * the three known types.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;

import java.nio.charset.StandardCharsets;

/**
 * A phone-book entry kept by the watch.
 */
public class Contact {
    private String id;
    private String name;
    private String phone;

    /**
     * Stores the texts as given; null values are kept.
     */
    public Contact(String id, String name, String phone) {
        this.id = id;
        this.name = name;
        this.phone = phone;
    }

    /**
     * Device record: value units 0x00 id, 0x01 name, 0x02 number, each UTF-8 text. Units of other
     * types are ignored.
     */
    public Contact(byte[] bytes) {
        for (ValueUnit unit : ValueUnit.valueUnitsWith(bytes)) {
            // Every unit is decoded as UTF-8 before its type is checked, including units that are
            // then ignored.
            String text = new String(unit.getData(), StandardCharsets.UTF_8);
            // A repeated type overwrites the earlier one, so the last unit of that type wins; a
            // type absent from the record leaves its field null.
            switch (unit.getType()) {
                case 0x00:
                    this.id = text;
                    break;
                case 0x01:
                    this.name = text;
                    break;
                case 0x02:
                    this.phone = text;
                    break;
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String toString() {
        return "Contact{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
