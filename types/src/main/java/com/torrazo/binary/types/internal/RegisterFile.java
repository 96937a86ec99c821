/*
 * Registers are Register objects built eagerly in id order and returned as the descendants that
 * CompositeRegion sorts and caches. The file's ancestor is one MemoryBuffer at address 0 sized
 * count times the register size, so addresses, byte order and buffers come from it. A read or
 * write on the file finds the register that holds the address and delegates to it. A plain
 * Register then goes straight to the shared storage.
 */
package com.torrazo.binary.types.internal;

import com.torrazo.binary.types.IAddress;
import com.torrazo.binary.types.IRegion;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * A set of registers of one size, numbered from 0. Register N is descendant N and lives at
 * address N times its length in the file's own address space, backed by one storage buffer.
 */
public class RegisterFile extends CompositeRegion<IRegion>
{
    public RegisterFile(String name, int count, int sizeInBytes, ByteOrder order)
    {
        // A file of 16 registers of 4 bytes, for example, gets a 64-byte buffer in the given byte
        // order.
        this(name, count, sizeInBytes, new MemoryBuffer(name, 0, ByteBuffer.allocate(count * sizeInBytes).order(order)));
    }

    private RegisterFile(String name, int count, int sizeInBytes, MemoryBuffer storage)
    {
        super(storage);
        this.name = name;
        this.sizeInBytes = sizeInBytes;
        this.storage = storage;
        for (int id = 0; id < count; id++)
            registers.add(new Register(this, id));
    }

    protected List<IRegion> createDescendants()
    {
        return registers;
    }

    public String getName()
    {
        return name;
    }

    /**
     * Each access goes to the register that holds the address, so a register may keep its value
     * elsewhere.
     */
    @Override
    public void read(IAddress a, ByteBuffer b) throws Exception
    {
        getRegister(a).read(a, b);
    }

    @Override
    public void write(IAddress a, ByteBuffer b) throws Exception
    {
        getRegister(a).write(a, b);
    }

    private IRegion getRegister(IAddress a)
    {
        // A linear search in sorted order: the first register whose range holds the address wins,
        // and an address outside every register throws.
        for (IRegion r : getDescendants())
        {
            if (r.containsAddress(a))
                return r;
        }
        throw new IllegalArgumentException("No register at " + a);
    }

    protected List<IRegion> registers = new ArrayList<IRegion>();
    protected MemoryBuffer storage;
    private final String name;
    private final int sizeInBytes;

    public static class Register extends AbstractRegion
    {
        public Register(RegisterFile file, int id)
        {
            this.file = file;
            this.id = id;
        }

        public String getName()
        {
            return "r" + id;
        }

        public long getLengthInBytes()
        {
            return file.sizeInBytes;
        }

        public long getLength()
        {
            return getLengthInBytes();
        }

        public IAddress getStart()
        {
            // With 4-byte registers, r3 starts at 12 and ends at 16, where r4 begins.
            return createAddress(id * getLengthInBytes());
        }

        public IAddress getEnd()
        {
            return createAddress((id + 1) * getLengthInBytes());
        }

        public IAddress createAddress(long addr)
        {
            return file.createAddress(addr);
        }

        public IAddress createRelativeAddress(int offs)
        {
            return createAddress(getStart().getLowerValue() + offs);
        }

        public ByteOrder getByteOrder()
        {
            return file.getByteOrder();
        }

        public void read(IAddress a, ByteBuffer b) throws Exception
        {
            // This goes to storage rather than file.read, since file.read calls back into the
            // register and would loop.
            file.storage.read(a, b);
        }

        public void write(IAddress a, ByteBuffer b) throws Exception
        {
            file.storage.write(a, b);
        }

        private final RegisterFile file;
        private final int id;
    }
}
