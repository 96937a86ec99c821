/*
 * Supplies the DWARFProvider implementation: createDWARF builds a DWARF reader over the given ELF
 * image and passes on its IOException.
 */
package com.torrazo.binary.dwarf.internal;

import com.torrazo.binary.dwarf.DWARFProvider;
import com.torrazo.binary.dwarf.IDWARF;
import com.torrazo.binary.elf.IELF;

import java.io.IOException;

public class Provider extends DWARFProvider{

     public Provider(){
     }

    @Override
    public IDWARF createDWARF( IELF elf ) throws IOException{
        return new DWARF( elf );
    }

}
