/*
 * Builds and caches the metadata of the base document class: one DOMDObj with a single property,
 * IDDOCUMENTO, stored in column ID_DOCUMENTO. getIDDOCUMENTO reads that property by its index.
 * QappCore.MyMDOInit hands out the metadata by class name.
 */
package QappCore;

import com.progamma.IDVariant;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;

/**
 * The QappCore document of a quality document; here only its IDDOCUMENTO property, the one its
 * subclasses read.
 */
public abstract class DocDocumento extends IDDocument
{
    /**
     * Property indexes are 1-based, so the only property has index 1.
     */
    public static int DOCDOCUMENTO_IDDOCUMENTO = 1;

    private static DOMDObj MDODocDocumento = null;

    public IDVariant getIDDOCUMENTO() { return GetPropDirect(DOCDOCUMENTO_IDDOCUMENTO); }

    /**
     * The first call builds the object. Every later call returns that same instance, which the
     * tests compare with assertSame. Synchronization keeps two concurrent first calls from
     * building two instances.
     */
    public static synchronized DOMDObj GetDOMD_DocDocumento()
    {
        if (MDODocDocumento != null)
            return MDODocDocumento;

        MDODocDocumento = new DOMDObj();
        DOMDProp MDP;

        MDODocDocumento.ObjTag = "DocDocumento";
        MDODocDocumento.UIName = "Doc Documento";
        MDODocDocumento.SetNumProp(1);
        MDODocDocumento.SetNumOtherProp(0);

        MDP = new DOMDProp();
        // Stored before its fields are filled, which works because the same object is kept. With
        // BaseProps 0, index 1 lands in array slot 1-0-1 = 0 of the one-slot array.
        MDODocDocumento.SetProp(DOCDOCUMENTO_IDDOCUMENTO, MDP);
        MDP.Index = DOCDOCUMENTO_IDDOCUMENTO;
        MDP.ObjTag = "IDDOCUMENTO";
        MDP.Name = "IDDOCUMENTO";
        MDP.UIName = "ID DOCUMENTO";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_DOCUMENTO";
        MDP.Nullable = false;

        MDODocDocumento.SetNumColl(0);

        return MDODocDocumento;
    }
}
