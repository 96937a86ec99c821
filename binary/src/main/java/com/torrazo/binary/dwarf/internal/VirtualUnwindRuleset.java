/*
 * Builds the unwind state for one code address by interpreting call frame instructions. The
 * constructor runs the CIE's initial instructions and then the FDE's, starting from the FDE's
 * initial location. Each CallFrameInstruction works on this object's fields: it reads operands
 * from program, advances location, sets cfa, edits rules through mutableRule and pushes or pops
 * savedStates. The resulting CFA and register rules are then queried for the caller's register
 * file and return address.
 */
package com.torrazo.binary.dwarf.internal;

import com.torrazo.binary.dwarf.IVirtualUnwindRuleset;
import com.torrazo.binary.dwarf.die.ILocation;
import com.torrazo.binary.types.IAddress;
import com.torrazo.binary.types.ICompositeRegion;
import com.torrazo.binary.types.IRegion;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class VirtualUnwindRuleset implements IVirtualUnwindRuleset {
    VirtualUnwindRuleset( CallFrameInfo.FrameDescriptionEntry fde, long targetLocation ) {
        this.fde = fde;
        this.targetLocation = targetLocation;
        location = fde.initial_location;
        rules = new ArrayList<>();

        CallFrameInfo.CommonInformationEntry cie = fde.getCommonInformationEntry();
        // The CIE instructions set the default rules first, and the FDE instructions then override
        // them. The location carries over from the first buffer to the second.
        executeBuffer( cie.initial_instructions );
        executeBuffer( fde.instructions );
    }

    @Override
    public IAddress getCannonicalFrameAddress(ILocation.ILocationContext context) throws Exception {
        if( cfa != null )
            return cfa.toAddress( context );
        return null;
    }

    @Override
    public IRegisterRule getRegisterRule( int register ) {
        // Indices out of range return null, as do padding entries that mutableRule created but no
        // instruction gave a kind; VirtualRegisterFile then leaves that register unchanged.
        if( ( register >= 0 ) && ( register < rules.size() ) ) {
            RegisterRule ruleEntry = rules.get( register );
            if( ruleEntry.kind != null )
                return ruleEntry;
        }
        return null;
    }

    @Override
    public ICompositeRegion<IRegion> getRegistersForNextFrame(String name, ILocation.ILocationContext context) {
        return new VirtualRegisterFile( name, context, this );
    }

    @Override
    public IAddress getReturnAddress( ILocation.ILocationContext context ) throws Exception{
        CallFrameInfo.CommonInformationEntry cie = fde.getCommonInformationEntry();
        int regID = cie.return_address_register;
        // A return address register number of 0 yields null. Otherwise that register's current
        // unsigned value in the given context is taken as the address.
        if( regID != 0 ) {
            IRegion reg = context.getRegisters().getDescendants().get( regID );
            long addr = reg.getPrimitiveUnsignedValue();
            return context.getMemory().createAddress( addr );
        }
        return null;
    }

    /**
     * The CFA is either an expression or a register plus an offset, and a non-null expression
     * takes precedence. For example, register 4 holding 0x2000 with offset 8 gives 0x2008.
     */
    static class CfaRule{
        int register;
        int offset;
        ByteBuffer expression;

        IAddress toAddress( ILocation.ILocationContext context ) throws Exception{
            if( expression != null ){
                Location32 loc= new Location32( null, expression );
                List<IRegion> parts= loc.locations( context );
                if( parts.size() != 1 )
                    throw new Exception( "Invalid expression for CFA location" );
                return parts.get( 0 ).getStart();
            }else{
                IRegion reg = context.getRegisters().getDescendants().get( register );
                long base= reg.getPrimitiveUnsignedValue();
                long addr= base + offset;
                return context.getMemory().createAddress( addr );
            }
        }
    }

    class RegisterRule implements IRegisterRule {
        @Override
        public RuleKind getKind() {
            return kind;
        }

        @Override
        public int getOffset() {
            return offset;
        }

        @Override
        public ILocation getExpression() {
            // Each call wraps the stored expression bytes in a new Location32.
            return new Location32( null, expression );
        }
        public RuleKind kind;
        public int offset;
        public ByteBuffer expression;
        int register;
    }

    protected void executeBuffer( ByteBuffer buff ) {
        // program is exposed so that instructions can read their operands from the current buffer;
        // it is cleared when the buffer is done.
        program = buff;
        buff.rewind();

        // Stops when the buffer runs out or location moves past targetLocation. So with a target
        // of 0x104, an advance to 0x108 ends the loop, and rows beyond the target are never
        // applied. If the CIE buffer already passed the target, the FDE buffer runs nothing.
        while( buff.hasRemaining() && ( targetLocation >= location ) ) {
            rawOpcode = buff.get();
            // The top two bits select a primary opcode; zero means an extended opcode in the whole byte
            int opcode = rawOpcode & 0xC0;
            if( opcode == 0 )
                opcode = rawOpcode;

            CallFrameInstruction cfi = CallFrameInstruction.getCallFrameInstruction( opcode );
            cfi.execute( this );
        }
        program = null;
    }


    /**
     * The low six bits carry the operand of a primary opcode, and the mask also removes the sign
     * extension of the byte cast. For example, raw 0x85 is opcode 0x80 with argument 5.
     */
    int getOpcodeArgument() {
        int value = (int)rawOpcode;
        value &= 0x3F;
        return value;
    }

    public CallFrameInfo.CommonInformationEntry getCommonInformationEntry() {
        return fde.getCommonInformationEntry();
    }

    public CallFrameInfo.FrameDescriptionEntry getFrameDescriptionEntry() {
        return fde;
    }

    @Override
    public int getRegisterRuleCount() {
        return rules.size();
    }

    /**
     * Grows the list with kindless entries up to the requested index. For example, with size 2 and
     * register 4, needed is 3, so entries 2, 3 and 4 are added.
     */
    public RegisterRule mutableRule( int register ) {
        if( register >= rules.size() ) {
            int needed = register - rules.size() + 1;
            for( int i = 0; i < needed; ++i )
                rules.add( new RegisterRule() );
        }

        return rules.get( register );
    }

    private CallFrameInfo.FrameDescriptionEntry fde;
    long targetLocation;
    long location;
    private byte rawOpcode;
    ByteBuffer program;

    /**
     * Stays null until an instruction defines the CFA, and getCannonicalFrameAddress returns null
     * until then.
     */
    CfaRule cfa= null;
    // States pushed by DW_CFA_remember_state and popped by DW_CFA_restore_state.
    final java.util.ArrayDeque<CallFrameInstruction.State> savedStates= new java.util.ArrayDeque<>();
    private List<RegisterRule> rules;
}
