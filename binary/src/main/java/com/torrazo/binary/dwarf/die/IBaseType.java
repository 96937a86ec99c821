package com.torrazo.binary.dwarf.die;

/**
 * The bit size and bit offset describe a base type that occupies only part of its storage. The
 * byte size gives that storage. The decimal getters apply only to decimal-encoded types. Because
 * the int getters return primitives, an absent attribute is not signalled by null.
 */
public interface IBaseType extends IDebugInformationEntry {

    /**
     * Returns the DW_AT_allocated attribute (if present).
     */
    public Object getAllocated();

    /**
     * Returns the DW_AT_associated attribute (if present).
     */
    public Object getAssociated();

    /**
     * Returns the DW_AT_binary_scale attribute (if present).
     */
    public Object getBinaryScale();

    /**
     * Returns the DW_AT_bit_offset attribute (if present).
     */
    public int getBitOffset();

    /**
     * Returns the DW_AT_bit_size attribute (if present).
     */
    public int getBitSize();

    /**
     * Returns the DW_AT_byte_size attribute (if present).
     */
    public int getByteSize();

    /**
     * Returns the DW_AT_data_location attribute (if present).
     */
    public Object getDataLocation();

    /**
     * Returns the DW_AT_decimal_scale attribute (if present).
     */
    public int getDecimalScale();

    /**
     * Returns the DW_AT_decimal_sign attribute (if present).
     */
    public DecimalSign getDecimalSign();

    /**
     * Returns the DW_AT_description attribute (if present).
     */
    public String getDescription();

    /**
     * Returns the DW_AT_digit_count attribute (if present).
     */
    public int getDigitCount();

    /**
     * Returns the encoding of this base type
     */
    public BaseTypeEncoding getEncoding();

    /**
     * Returns the DW_AT_endianity attribute (if present).
     */
    public Endianity getEndianity();

    /**
     * Returns the DW_AT_name attribute (if present).
     */
    public String getName();

    /**
     * Returns the DW_AT_picture_string attribute (if present).
     */
    public String getPictureString();

    /**
     * Returns the sibling
     */
    public IDebugInformationEntry getSibling();

    /**
     * Returns the DW_AT_small attribute (if present).
     */
    public int getSmall();

}
