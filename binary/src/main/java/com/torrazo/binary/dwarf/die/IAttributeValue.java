package com.torrazo.binary.dwarf.die;

/**
 * The runtime type of getValue depends on getForm, so callers must check the form before casting.
 */
public interface IAttributeValue {
    /**
     * The form of the attribute value
     * @return the form of the attribute value
     */
    public Form getForm();

    /**
     * The value of the attribute any type of object
     * @return the value of the attribute
     */
    public Object getValue();
}
