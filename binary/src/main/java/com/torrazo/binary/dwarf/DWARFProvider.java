/*
 * Plugin factory that builds an IDWARF from a parsed ELF file; knownProviders returns whatever
 * Service.lookup finds for this class.
 */
package com.torrazo.binary.dwarf;

import com.torrazo.binary.elf.IELF;
import com.torrazo.util.Service;

import java.io.IOException;

abstract public class DWARFProvider {
    public abstract IDWARF createDWARF(final IELF elf) throws IOException;

    public static Iterable<DWARFProvider> knownProviders() {
        return Service.lookup(DWARFProvider.class);
    }

}
