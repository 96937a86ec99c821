/*
 * Opens the ELF file given as the first argument and prints each section's name, type, address and
 * size. It then prints each symbol's name, type, hex value and size. Only when a .debug_info
 * section exists does it list each compile unit with its subprograms, and it closes the file at
 * the end.
 */
package com.torrazo.binary.example;

import com.torrazo.binary.dwarf.DWARFProvider;
import com.torrazo.binary.dwarf.IDWARF;
import com.torrazo.binary.dwarf.die.ICompileUnit;
import com.torrazo.binary.dwarf.die.ISubprogram;
import com.torrazo.binary.elf.ELFProvider;
import com.torrazo.binary.elf.IELF;
import com.torrazo.binary.elf.ISection;
import com.torrazo.binary.elf.ISymbol;

import java.io.File;

/**
 * Prints the sections, symbols and compile units of the ELF file named on the command line.
 */
public class Example
{
    public static void main(String[] args) throws Exception
    {
        // args[0] must be present; with no argument this line throws before anything is printed.
        IELF elf = ELFProvider.open(new File(args[0]));
        System.out.println("Sections:");
        for (ISection s : elf.getSections())
        {
            System.out.println("  " + s.getName() + " " + s.getSectionType() + " " + s.getSectionVirtualAddress()
                    + " size " + s.getSectionSize());
        }
        System.out.println("Symbols:");
        for (ISymbol s : elf.getSymbolTable())
        {
            System.out.println("  " + s.getName() + " " + s.getSymbolType() + " " + Long.toHexString(s.getValue())
                    + " size " + s.getSize());
        }
        if (elf.getSection(".debug_info") != null)
        {
            // The first DWARF provider found is used; if none is registered, next() throws
            // NoSuchElementException.
            IDWARF dwarf = DWARFProvider.knownProviders().iterator().next().createDWARF(elf);
            System.out.println("Compile units:");
            for (ICompileUnit cu : dwarf.getCompileUnits())
            {
                System.out.println("  " + cu.getName());
                for (ISubprogram sp : cu.getSubPrograms())
                {
                    System.out.println("    " + sp.getName());
                }
            }
        }
        elf.close();
    }
}
