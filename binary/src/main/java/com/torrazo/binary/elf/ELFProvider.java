package com.torrazo.binary.elf;

import com.torrazo.util.Service;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

/**
 * Interface class to all ELF providers. ELF providers can load an ELF file into a usable object.
 */
public abstract class ELFProvider
{
    /**
     * Opens the file referenced in the specified location as an ELF binary.
     * 
     * @param f
     *            File location.
     * @return IELF object.
     * @throws IOException
     *             Error during read operations.
     * @throws IllegalArgumentException
     *             File is not an ELF file.
     */
    public static IELF open(File f) throws IOException, IllegalArgumentException
    {
        // Only the first provider returned by the service lookup is used; any further registered
        // providers are ignored.
        Iterator<ELFProvider> providers = knownProviders().iterator();
        ELFProvider p = providers.hasNext() ? providers.next() : null;
        if (p != null)
        {
            return p.createELF(f);
        }
        return null;
    }
    
    /**
     * Opens the file referenced in the specified location as an ELF binary for editing.
     * 
     * @param f
     *            File location.
     * @param sizeEstimate
     *            Estimated maximum size of the file.
     * @return IMutableELF object.
     * @throws IOException
     *             Error during read operations.
     * @throws IllegalArgumentException
     *             File is not an ELF file.
     */
    public static IMutableELF edit(File f, long sizeEstimate) throws IOException, IllegalArgumentException
    {
        // Editing picks its provider the same way as open, so both paths use the same first entry
        // of the lookup.
        Iterator<ELFProvider> providers = knownProviders().iterator();
        ELFProvider p = providers.hasNext() ? providers.next() : null;
        if (p != null)
        {
            // sizeEstimate is passed through unchanged; how it is used is up to the provider.
            return p.editELF(f, sizeEstimate);
        }
        return null;
    }
    
    /**
     * Subclass responsibility, edit the ELF file located at f.
     * 
     * @param f
     *            ELF file to edit
     * @param sizeEstimate
     *            Estimated maximum size of the file.
     * @return IMutableELF implementation
     * @throws IOException
     *             Error during read operations.
     * @throws IllegalArgumentException
     *             File is not an ELF file.
     */
    public abstract IMutableELF editELF(File f, long sizeEstimate) throws IOException, IllegalArgumentException;
    
    /**
     * Subclass responsibility, create the ELF object for the file located at f.
     * 
     * @param f
     *            ELF file to open
     * @return IELF implementation
     * @throws IOException
     *             Error during read operations.
     * @throws IllegalArgumentException
     *             File is not an ELF file.
     */
    public abstract IELF createELF(File f) throws IOException, IllegalArgumentException;
    
    /**
     * Returns an iterable collection of all known ELF providers.
     * 
     * @return Iterable collection of ELF providers.
     */
    public static Iterable<ELFProvider> knownProviders()
    {
        // A fresh Service lookup is made on every call. It is returned as an Iterable, and open
        // and edit read only its first element.
        return Service.lookup(ELFProvider.class);
    }
}
