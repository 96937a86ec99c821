package com.torrazo.binary.elf.internal.elf32;

/**
 * Type definitions and base type sizes for 32-bit elf type fields. Elements
 * of all regions encode data in types used by bytebuffer. Types specify size
 * of type field in bytes
 *
 */
interface Elf32Sizes {

	/** Type of 2-bytes values. */
	int Elf32_Half = 2;

	/** Unsigned 32-bit type */
	int Elf32_Word = 4;

	/** Signed 32-bit type */
	int Elf32_Sword = 4;

	/** Unsigned 64-bit type */
	int Elf32_Xword = 8;

	/** Signed 64-bit type */
	int Elf32_Sxword = 8;

	/** Unsigned program address */
	int Elf32_Addr = 4;

	/** Unsigned file offset */
	int Elf32_Off = 4;

	/** Section_index */
	int Elf32_Section = 2;

	/** Version symbol information */
	int Elf32_Versym = 2;

}
