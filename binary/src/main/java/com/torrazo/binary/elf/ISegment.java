package com.torrazo.binary.elf;

import java.util.List;

/**
 * Interface class for program segment.
 */
public interface ISegment extends IProgramHdr
{
    /**
     * Returns the sections associated with this segment.
     * 
     * @return Result list of sections.
     */
    List<ISection> getSections();
}
