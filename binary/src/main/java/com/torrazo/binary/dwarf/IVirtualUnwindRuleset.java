package com.torrazo.binary.dwarf;

import com.torrazo.binary.dwarf.die.ILocation;
import com.torrazo.binary.types.IAddress;
import com.torrazo.binary.types.ICompositeRegion;
import com.torrazo.binary.types.IRegion;

/**
 * The call frame rules in effect at one program counter, as returned by IDWARF.getCallFrameInfo.
 */
public interface IVirtualUnwindRuleset {
    /*
     * The kinds of unwind rule in a CFI rule set.
     *
     * Each register is either undefined, same (it has not been
     * modified from its current state), at an offset from the
     * cannonical frame address, at a value offset from the cannonical
     * frame address, at an address given by evaluation of a DWARF
     * expression, or at a value (computed) by evaluation of a DWARF
     * expression.
     */
    public enum RuleKind {
        UNDEFINED,      /* DW_CFA_undefined */
        SAME,           /* DW_CFA_same_value */
        OFFSET,         /* DW_CFA_offset */
        VAL_OFFSET,     /* DW_CFA_val_offset */
        REGISTER,       /* DW_CFA_register */
        EXPRESSION,     /* DW_CFA_expression */
        VAL_EXPRESSION, /* DW_CFA_val_expression */
        /**
         * A rule defined by the architecture; no DW_CFA instruction sets it.
         */
        ARCHITECTURAL,
    }

    /**
     * In DWARF, getOffset is meaningful for OFFSET and VAL_OFFSET rules, and getExpression for
     * EXPRESSION and VAL_EXPRESSION rules.
     */
    public interface IRegisterRule {
        /* Returns the kind of this unwind rule */
        public RuleKind getKind();

        /* Returns the signed integer offset */
        public int getOffset();

        /* Returns a DWARF expression giving this unwind rule */
        public ILocation getExpression();
    }

    /**
     * The canonical frame address is computed from register values read through the context, so
     * evaluation can fail with an exception.
     */
    public abstract IAddress getCannonicalFrameAddress(final ILocation.ILocationContext context) throws Exception;
    public abstract IAddress getReturnAddress(final ILocation.ILocationContext context) throws Exception;
    public abstract int getRegisterRuleCount();
    public abstract IRegisterRule getRegisterRule(int n);
    public abstract ICompositeRegion<IRegion> getRegistersForNextFrame(final String isa, final ILocation.ILocationContext context);
}
