package com.torrazo.binary.elf.internal.elf64;

/**
 * Types in ELF 64.
 */
public interface Elf64Sizes {
	/** Size of a unsigned half word. */
	int Elf64_Half = 2;
	/** Size of a unsigned word. */
	int Elf64_Word = 4;
	/** Size of a signed word. */
	int Elf64_Sword = 4;
	/** Size of a unsigned xtra word. */
	int Elf64_Xword = 8;
	/** Size of a signed xtra word. */
	int Elf64_Sxword = 8;
	/** Size of a address. */
	int Elf64_Addr = 8;
	/** Size of a file offset. */
	int Elf64_Off = 8;

	/**
	 * Size of a section index, in bytes; the same 2 bytes as a half word, so one holds at most
	 * 65536 distinct values.
	 */
	int Elf64_Section = 2; // Section index.
	/** Size of a symbol version entry. */
	int Elf64_Versym = 2;
}
