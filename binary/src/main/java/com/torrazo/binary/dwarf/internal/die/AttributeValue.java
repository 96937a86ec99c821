/*
 * Immutable pair of an attribute's encoding form and its decoded value. Both are stored as given,
 * with no checks and no copy of the value object.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Form;
import com.torrazo.binary.dwarf.die.IAttributeValue;

public class AttributeValue implements IAttributeValue {
	private final Object value;
	private final Form form;

	public AttributeValue(Form form, Object value) {
		super();
		this.form = form;
		this.value = value;
	}

	@Override
	public Form getForm() {
		return form;
	}

	@Override
	public Object getValue() {
		return value;
	}

}
