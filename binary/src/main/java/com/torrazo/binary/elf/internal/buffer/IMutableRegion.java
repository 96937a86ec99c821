package com.torrazo.binary.elf.internal.buffer;

import java.util.List;

/**
 * Region of document which can be changed
 *
 */
public interface IMutableRegion extends IRegion {
	/**
	 * Notifies elf type that some region of elf changed its size. Such change
	 * can delete, update, insert, or translate type positoin. Section has to
	 * check its current data offset against start/end occurence and possibly
	 * update its position to adapt to change occured in document.
	 * <p>
	 * This method is invoked before dependent regions are updated
	 *
	 * @param offset
	 *            position of change
	 * @param lenBefore
	 *            length of subregion changed
	 * @param lenAfter
	 *            length of subregion after the change
	 */
	void marksUpdate(long offset, int lenBefore, int lenAfter);

	/**
	 * Notifies type that some region of document is changed. Notification is
	 * sent to type to incalidate all types which use underlying buffer located
	 * within region of document.
	 * <p>
	 * Method is used by parent of changing part of document to let it known
	 * that since change of one location of document affects nearly every byte
	 * located further in the document it if affected by change.
	 *
	 * @param offset
	 *            position of change
	 * @param lenBefore
	 *            length of subregion changed
	 * @param lenAfter
	 *            length of subregion after the change
	 */
	void changeUpdate(long offset, int lenBefore, int lenAfter);


	/**
	 * Returns list of type's subregions for which update notification has to
	 * be sent.
	 *
	 * @return subregions
	 */
	public List<IMutableRegion> getMutableSubRegions();
}
