/*
 * Runs the ValraTo documents against an H2 database in SQL Server mode. Each test gets a new
 * in-memory database built from valrato-schema.sql. The test's own connection reaches it, and so
 * does QualibusDatabase, through the valrato.db.url system property. Tests fill the link views
 * with DocLink and ModuleLink, then check the link icon and count, the collections, the class
 * factories, form opening, metadata lookup, error reporting and frame binding. Close clears the
 * URL property and the class-name overrides so that one test's settings do not carry into the
 * next.
 */
package ValraTo;

import static org.junit.jupiter.api.Assertions.*;

import QappCore.DocDocumento;
import com.progamma.IDCachedRowSet;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.is.WebForm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.HashMap;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class QdocsLinksTest
{
    /**
     * Static because JUnit creates a new instance for each test, so only a static counter can give
     * each test a different database name.
     */
    static int DbCount = 0;
    IMDBObj Imdb = new IMDBObj(1);
    MyWebEntryPoint Frame;
    Connection Conn;

    @BeforeEach
    void Open() throws Exception
    {
        // INIT runs the schema script when the database is opened. H2 keeps an in-memory database
        // only while a connection is open, and Conn provides that connection.
        String url = "jdbc:h2:mem:links" + (++DbCount) + ";MODE=MSSQLServer;INIT=RUNSCRIPT FROM 'classpath:valrato-schema.sql'";
        // QualibusDatabase reads this property when it opens its connection on first use, so it
        // must be set before any document query.
        System.setProperty("valrato.db.url", url);
        Conn = DriverManager.getConnection(url, "sa", "");
        Frame = new MyWebEntryPoint(Imdb);
    }

    @AfterEach
    void Close() throws Exception
    {
        Conn.close();
        System.clearProperty("valrato.db.url");
        // Undoes the names set in the factory test, so later factories are not sent to other or
        // missing classes.
        QdocsDocument.SetClassName(null);
        VDOCCOLLEGATI.SetClassName(null);
        VMODULEDOCUMENTCOLLEGATI.SetClassName(null);
    }

    void Insert(String sql, Object... values) throws Exception
    {
        try (PreparedStatement ps = Conn.prepareStatement(sql))
        {
            // JDBC parameters are 1-based, so values[0] binds to placeholder 1.
            for (int i = 0; i < values.length; i++)
                ps.setObject(i + 1, values[i]);
            ps.executeUpdate();
        }
    }

    void DocLink(int main, int linked, String direction, String code, String descr, String ext) throws Exception
    {
        // Every row gets revision 2 and status 'A', the fixed values that LinkedDocuments asserts.
        Insert("insert into dbo.V_DOC_COLLEGATI (ID_MAIN_DOCUMENT, ID_LINKED_DOCUMENT, COD_DOCUMENTO, DESCR_DOCUMENTO, NRO_REVISIONE, ESTENSIONE_FILE, STATO_DOC, LINK_DIRECTION) values (?, ?, ?, ?, 2, ?, 'A', ?)",
            main, linked, code, descr, ext, direction);
    }

    void ModuleLink(int doc, String linkType, int module) throws Exception
    {
        // For example, module 10 gets TIPO 'Modulo', ID_KORD 12 and DESCR "Registro 10".
        Insert("insert into V_MODULE_DOCUMENT_COLLEGATI (ID_DOCUMENTO, linkType, TIPO, ID_MODULE, ID_KORD, DESCR) values (?, ?, 'Modulo', ?, 12, ?)",
            doc, linkType, module, "Registro " + module);
    }

    QdocsDocument Doc(int id)
    {
        QdocsDocument d = QdocsDocument.CreateQdocsDocument(Frame, Imdb);
        d.SetPropByIndex(DocDocumento.DOCDOCUMENTO_IDDOCUMENTO, new IDVariant(id));
        return d;
    }

    IDVariant NamedValue(QdocsDocument d, String name)
    {
        // Preset to "unset" so that a name the document does not handle visibly leaves the value
        // unchanged, as checked for "Other".
        IDVariant v = new IDVariant("unset");
        d.OnGetNamedPropertyValue(new IDVariant(name), v);
        return v;
    }

    @Test
    void LinksIconShowsWhetherTheDocumentHasLinksAndTagsTheirCount() throws Exception
    {
        // Document 1 is main in 3 doc links and owns 2 module links, giving a count of 5. Document
        // 2 has one module link; its appearance as a linked document at 330 is not counted, so its
        // count is 1. Document 3 has nothing, giving 0 and the minus icon.
        DocLink(1, 2, "S", "PRO-02", "Procedura", ".pdf");
        DocLink(1, 3, "S", "IO-07", "Istruzione", ".doc");
        DocLink(1, 4, "D", "MOD-01", "Modulo", ".xls");
        ModuleLink(1, "M", 10);
        ModuleLink(1, "C", 11);
        ModuleLink(2, "M", 12);

        QdocsDocument one = Doc(1);
        assertEquals("{{icon-fa-external-link-square}}", NamedValue(one, "LinksIcon").stringValue());
        assertEquals(5, one.GetTag(new IDVariant("linksCount")).intValue());
        QdocsDocument two = Doc(2);
        assertEquals("{{icon-fa-external-link-square}}", NamedValue(two, "LinksIcon").stringValue());
        assertEquals(1, two.GetTag(new IDVariant("linksCount")).intValue());
        QdocsDocument none = Doc(3);
        assertEquals("{{icon-fa-minus-square}}", NamedValue(none, "LinksIcon").stringValue());
        assertEquals(0, none.GetTag(new IDVariant("linksCount")).intValue());

        DOMDProp def = new DOMDProp();
        one.OnGetNamedPropertyDefinition(new IDVariant("LinksIcon"), def);
        // LinksIcon reports DataType 5, while an unhandled name like "Other" leaves its value
        // untouched.
        assertEquals(5, def.DataType);
        assertEquals("unset", NamedValue(one, "Other").stringValue());
    }

    @Test
    void LinkedDocumentsAreLoadedByDirectionWithTheirIcon() throws Exception
    {
        // These rows pin down DISPLAYICON. ".PDF" gives ".pdf", ".txt" gives "", and ".pdf" with
        // an empty code and description also gives "". Document 2's row must not appear among
        // document 1's links.
        DocLink(1, 2, "S", "PRO-02", "Procedura", ".PDF");
        DocLink(1, 3, "S", "IO-07", "Istruzione", ".txt");
        DocLink(1, 4, "D", "", "", ".pdf");
        DocLink(2, 5, "S", "PRO-09", "Altro", ".pdf");

        HashMap<String, VDOCCOLLEGATI> source = new HashMap<>();
        for (IDDocument d : Doc(1).getDocCollegatiCollection(new IDVariant("S")))
            source.put(((VDOCCOLLEGATI) d).getIDLINKEDOCUM().stringValue(), (VDOCCOLLEGATI) d);
        assertEquals(2, source.size());
        VDOCCOLLEGATI pdf = source.get("2");
        assertEquals(1, pdf.getIDMAINDOCUME().intValue());
        assertEquals("PRO-02", pdf.getCODDOCUMENTO().stringValue());
        assertEquals("Procedura", pdf.getDESCRDOCUMEN().stringValue());
        assertEquals(2, pdf.getNROREVISIONE().intValue());
        assertEquals("A", pdf.getSTATODOC().stringValue());
        assertEquals("S", pdf.getLINKDIRECTIO().stringValue());
        assertEquals(".PDF", pdf.getESTENSIOFILE().stringValue());
        assertEquals(".pdf", pdf.getDISPLAYICON().stringValue());
        // Loaded rows are bound to the frame of the document that loaded them.
        assertSame(Frame, pdf.GetMainFrm());
        assertEquals("", source.get("3").getDISPLAYICON().stringValue());

        IDCollection destination = Doc(1).getDocCollegatiCollection(new IDVariant("D"));
        assertEquals(1, destination.size());
        assertEquals(4, ((VDOCCOLLEGATI) destination.get(0)).getIDLINKEDOCUM().intValue());
        assertEquals("", ((VDOCCOLLEGATI) destination.get(0)).getDISPLAYICON().stringValue());

        // A direction containing a quote and an OR clause matches no row, which shows it is
        // compared as one quoted value and not read as SQL.
        assertEquals(0, Doc(1).getDocCollegatiCollection(new IDVariant("S' or 'x'='x")).size());
    }

    @Test
    void ModuleLinksOfTheDocumentAreLoaded() throws Exception
    {
        // Only document 1's row comes back; document 2's row, with ID_MODULE 11, is filtered out.
        ModuleLink(1, "M", 10);
        ModuleLink(2, "C", 11);

        IDCollection links = Doc(1).getModuleDocumentLinksCollection();
        assertEquals(1, links.size());
        VMODULEDOCUMENTCOLLEGATI m = (VMODULEDOCUMENTCOLLEGATI) links.get(0);
        assertEquals(1, m.getIDDOCUMENTO().intValue());
        assertEquals("M", m.getLINKTYPE().stringValue());
        assertEquals("Modulo", m.getTIPO().stringValue());
        assertEquals(10, m.getIDMODULE().intValue());
        assertEquals(12, m.getIDKORD().intValue());
        assertEquals("Registro 10", m.getDESCR().stringValue());
    }

    @Test
    void ClassFactoriesBindToTheFrameOrGoThroughTheApplication()
    {
        // With no class name set, each factory returns an instance bound to the given frame.
        assertSame(Frame, QdocsDocument.CreateQdocsDocument(Frame, Imdb).GetMainFrm());
        assertSame(Frame, VDOCCOLLEGATI.CreateVDOCCOLLEGATI(Frame, Imdb).GetMainFrm());
        assertSame(Frame, VMODULEDOCUMENTCOLLEGATI.CreateVMODULEDOCUMENTCOLLEGATI(Frame, Imdb).GetMainFrm());

        QdocsDocument.SetClassName("QdocsDocument");
        VDOCCOLLEGATI.SetClassName("VDOCCOLLEGATI");
        VMODULEDOCUMENTCOLLEGATI.SetClassName("VMODULEDOCUMENTCOLLEGATI");
        // With class names set, the three-argument factories get a null frame and IMDB. They still
        // end up with the IMDB of the frame passed as the third argument.
        assertSame(Imdb, QdocsDocument.CreateQdocsDocument(null, null, Frame).GetIMDB());
        assertSame(Imdb, VDOCCOLLEGATI.CreateVDOCCOLLEGATI(null, null, Frame).GetIMDB());
        assertSame(Imdb, VMODULEDOCUMENTCOLLEGATI.CreateVMODULEDOCUMENTCOLLEGATI(null, null, Frame).GetIMDB());
        // The no-argument factory returns null.
        assertNull(VDOCCOLLEGATI.CreateVDOCCOLLEGATI());

        // The component "Missing" does not exist, so each factory returns null. Each failure adds
        // two messages: the stub's AddMsg gives "ProcName: Text" and AddParameter gives "Name =
        // Value". Three failures make 6 messages. Index 2 is the VDOCCOLLEGATI text and index 5 is
        // the last parameter.
        QdocsDocument.SetClassName("Missing.QdocsDocument");
        VDOCCOLLEGATI.SetClassName("Missing.VDOCCOLLEGATI");
        VMODULEDOCUMENTCOLLEGATI.SetClassName("Missing.VMODULEDOCUMENTCOLLEGATI");
        assertNull(QdocsDocument.CreateQdocsDocument(Frame, Imdb));
        assertNull(VDOCCOLLEGATI.CreateVDOCCOLLEGATI(Frame, Imdb));
        assertNull(VMODULEDOCUMENTCOLLEGATI.CreateVMODULEDOCUMENTCOLLEGATI(Frame, Imdb));
        assertEquals(6, Frame.getDTTObj().Messages.size());
        assertTrue(Frame.getDTTObj().Messages.get(2).contains("Can't find component Missing while handling VDOCCOLLEGATI class factory"));
        assertEquals("ClassName = Missing.VMODULEDOCUMENTCOLLEGATI", Frame.getDTTObj().Messages.get(5));
    }

    @Test
    void DocumentsCreateDocumentsBoundToTheirFrameAndImdb()
    {
        // A document of any of the three classes can create the others. The results share its
        // frame and IMDB, and an unknown name gives null.
        IDDocument[] made = {
            Doc(1).CreateDocument("VMODULEDOCUMENTCOLLEGATI"),
            VDOCCOLLEGATI.CreateVDOCCOLLEGATI(Frame, Imdb).CreateDocument("QdocsDocument"),
            VMODULEDOCUMENTCOLLEGATI.CreateVMODULEDOCUMENTCOLLEGATI(Frame, Imdb).CreateDocument("VDOCCOLLEGATI") };
        assertTrue(made[0] instanceof VMODULEDOCUMENTCOLLEGATI);
        assertTrue(made[1] instanceof QdocsDocument);
        assertTrue(made[2] instanceof VDOCCOLLEGATI);
        for (IDDocument d : made)
        {
            assertSame(Frame, d.GetMainFrm());
            assertSame(Imdb, d.GetIMDB());
        }
        assertNull(Doc(1).CreateDocument("Unknown"));
        assertNull(VDOCCOLLEGATI.CreateVDOCCOLLEGATI(Frame, Imdb).CreateDocument("Unknown"));
        assertNull(VMODULEDOCUMENTCOLLEGATI.CreateVMODULEDOCUMENTCOLLEGATI(Frame, Imdb).CreateDocument("Unknown"));
    }

    @Test
    void ShowOpensTheFormThatTheMetadataOrOnShowNames()
    {
        VDOCCOLLEGATI doc = VDOCCOLLEGATI.CreateVDOCCOLLEGATI(Frame, Imdb);
        // With no FormName in the metadata and the default OnShow, Show returns null.
        assertNull(doc.Show(1));
        assertNull(Doc(1).Show(1));
        assertNull(VMODULEDOCUMENTCOLLEGATI.CreateVMODULEDOCUMENTCOLLEGATI(Frame, Imdb).Show(1));

        // This writes to the shared metadata and so affects every VDOCCOLLEGATI. The finally block
        // restores null so that other tests still see Show return null.
        VDOCCOLLEGATI.GetDOMD_VDOCCOLLEGATI().FormName = "FrmLinks";
        try
        {
            WebForm form = doc.Show(2);
            assertEquals("FrmLinks", form.Name);
            assertEquals(2, form.OpenAs);
            assertSame(doc, form.Document);
        }
        finally
        {
            VDOCCOLLEGATI.GetDOMD_VDOCCOLLEGATI().FormName = null;
        }

        // With no FormName in the metadata, the name that OnShow sets is the form that opens.
        QdocsDocument named = new QdocsDocument(Frame, Imdb) { public void OnShow(IDVariant FormName) { FormName.set(new IDVariant("FrmQdocs")); } };
        assertEquals("FrmQdocs", named.Show(3).Name);
        VMODULEDOCUMENTCOLLEGATI module = new VMODULEDOCUMENTCOLLEGATI(Frame, Imdb) { public void OnShow(IDVariant FormName) { FormName.set(new IDVariant("FrmModule")); } };
        assertEquals("FrmModule", module.Show(3).Name);
    }

    @Test
    void MetadataIsSharedAndFoundByName()
    {
        QdocsDocument doc = Doc(1);
        // QdocsDocument's metadata has DocDocumento's as BaseMD. Property 1 therefore resolves
        // through the base, since DOMDObj.GetProp sends any index up to BaseProps to BaseMD.
        assertSame(QdocsDocument.GetDOMD_QdocsDocument(), doc.GetMD());
        assertSame(DocDocumento.GetDOMD_DocDocumento(), doc.GetMD().BaseMD);
        assertEquals("ID_DOCUMENTO", doc.GetMD().GetProp(DocDocumento.DOCDOCUMENTO_IDDOCUMENTO).DBCode);
        // Any document's GetMD(name) finds the metadata of the other classes; an unknown name
        // gives null.
        assertSame(VDOCCOLLEGATI.GetDOMD_VDOCCOLLEGATI(), doc.GetMD("VDOCCOLLEGATI"));
        assertSame(VMODULEDOCUMENTCOLLEGATI.GetDOMD_VMODULEDOCUMENTCOLLEGATI(), VDOCCOLLEGATI.CreateVDOCCOLLEGATI(Frame, Imdb).GetMD("VMODULEDOCUMENTCOLLEGATI"));
        assertSame(QdocsDocument.GetDOMD_QdocsDocument(), VMODULEDOCUMENTCOLLEGATI.CreateVMODULEDOCUMENTCOLLEGATI(Frame, Imdb).GetMD("QdocsDocument"));
        assertNull(doc.GetMD("Unknown"));

        // Index 1 is a base property, so QdocsDocument's concept is written to DocDocumento's
        // metadata. Close does not reset these concepts.
        QdocsDocument.SetPropertyConcept(new IDVariant(1), new IDVariant("DocumentId"));
        VDOCCOLLEGATI.SetPropertyConcept(new IDVariant(4), new IDVariant("DocumentCode"));
        VMODULEDOCUMENTCOLLEGATI.SetPropertyConcept(new IDVariant(2), new IDVariant("LinkKind"));
        assertEquals("DocumentId", DocDocumento.GetDOMD_DocDocumento().GetProp(1).Concept);
        assertEquals("DocumentCode", VDOCCOLLEGATI.GetDOMD_VDOCCOLLEGATI().GetProp(4).Concept);
        assertEquals("LinkKind", VMODULEDOCUMENTCOLLEGATI.GetDOMD_VMODULEDOCUMENTCOLLEGATI().GetProp(2).Concept);

        assertEquals("QdocsDocument", QdocsDocument.GetClassName(false));
        // With true, the name is qualified by its package.
        assertEquals("ValraTo.QdocsDocument", QdocsDocument.GetClassName(true));
        assertEquals("VDOCCOLLEGATI", VDOCCOLLEGATI.GetClassName(false));
        assertEquals("ValraTo.VMODULEDOCUMENTCOLLEGATI", VMODULEDOCUMENTCOLLEGATI.GetClassName(true));
        assertTrue(QdocsDocument.IsMyInstance(doc));
        assertFalse(VDOCCOLLEGATI.IsMyInstance(doc));
        assertFalse(VMODULEDOCUMENTCOLLEGATI.IsMyInstance(doc));
    }

    @Test
    void MissingTablesAreReportedAndGiveNoResult() throws Exception
    {
        // This URL has no INIT script, so the database has no tables. The new frame opens its
        // database on first use with this URL, and Open's Conn is left as it was.
        System.setProperty("valrato.db.url", "jdbc:h2:mem:notables;MODE=MSSQLServer");
        Frame = new MyWebEntryPoint(Imdb);
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ErrorObject writes to System.err, so the stream is captured here.
        System.setErr(new PrintStream(out, true));
        try
        {
            QdocsDocument doc = Doc(1);
            // Each failure gives a null value or collection, or the minus icon, and logs its own
            // method name.
            assertTrue(doc.getTotalLinksCount().IsNull());
            assertNull(doc.getDocCollegatiCollection(new IDVariant("S")));
            assertNull(doc.getModuleDocumentLinksCollection());
            assertEquals("{{icon-fa-minus-square}}", NamedValue(doc, "LinksIcon").stringValue());
        }
        finally
        {
            // Restored in finally so that a failed assertion does not leave System.err redirected.
            System.setErr(err);
        }
        assertTrue(out.toString().contains("[QdocsDocument.getTotalLinksCount]"));
        assertTrue(out.toString().contains("[QdocsDocument.getDocCollegatiCollection]"));
        assertTrue(out.toString().contains("[QdocsDocument.getModuleDocumentLinksCollection]"));
    }

    @Test
    void SetMainFrmKeepsTheFirstFrameAndTakesOnlyALargerImdb()
    {
        MyWebEntryPoint other = new MyWebEntryPoint(Imdb);
        IMDBObj larger = new IMDBObj(5);
        IDDocument[] docs = { Doc(7), VDOCCOLLEGATI.CreateVDOCCOLLEGATI(Frame, Imdb), VMODULEDOCUMENTCOLLEGATI.CreateVMODULEDOCUMENTCOLLEGATI(Frame, Imdb) };
        for (IDDocument d : docs)
        {
            // The first frame is always kept. The IMDB is replaced only by a larger one: 1 against
            // 1 is kept, 5 against 1 is taken, and 2 against 5 is kept.
            d.SetMainFrm(other, new IMDBObj(1));
            assertSame(Frame, d.GetMainFrm());
            assertSame(Imdb, d.GetIMDB());
            d.SetMainFrm(other, larger);
            assertSame(Frame, d.GetMainFrm());
            assertSame(larger, d.GetIMDB());
            d.SetMainFrm(Frame, new IMDBObj(2));
            assertSame(larger, d.GetIMDB());
        }
        // Rebinding leaves the document's property values in place.
        assertEquals(7, ((QdocsDocument) docs[0]).getIDDOCUMENTO().intValue());
    }

    @Test
    void TheFramesDocHelperIsCalledWhenThereIsOne()
    {
        StringBuilder calls = new StringBuilder();
        Frame.DocHelper = new IDDocHelper()
        {
            public void OnGetNamedPropertyDefinition(IDDocument Doc, IDVariant PropertyName, DOMDProp PropertyDefinition)
            {
                // Would change the DataType if the document did not set its own.
                PropertyDefinition.DataType = 9;
                calls.append(PropertyName).append(' ');
            }

            public void AfterSQLQuery(IDDocument Doc, IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
            {
                calls.append(SQLQuery).append(' ');
            }
        };
        DOMDProp icon = new DOMDProp();
        Doc(1).OnGetNamedPropertyDefinition(new IDVariant("LinksIcon"), icon);
        // The call log shows the helper also runs for LinksIcon, yet the document's DataType 5 is
        // what remains. For "Other", the helper's 9 stands.
        assertEquals(5, icon.DataType);
        DOMDProp other = new DOMDProp();
        Doc(1).OnGetNamedPropertyDefinition(new IDVariant("Other"), other);
        assertEquals(9, other.DataType);
        VDOCCOLLEGATI.CreateVDOCCOLLEGATI(Frame, Imdb).OnGetNamedPropertyDefinition(new IDVariant("Doc"), new DOMDProp());
        VMODULEDOCUMENTCOLLEGATI.CreateVMODULEDOCUMENTCOLLEGATI(Frame, Imdb).OnGetNamedPropertyDefinition(new IDVariant("Module"), new DOMDProp());
        // AfterSQLQuery on both link classes forwards to the helper, adding q1 and q2 to the log
        // in call order.
        VDOCCOLLEGATI.CreateVDOCCOLLEGATI(Frame, Imdb).AfterSQLQuery(new IDVariant("q1"), new IDVariant(), null, new IDVariant());
        VMODULEDOCUMENTCOLLEGATI.CreateVMODULEDOCUMENTCOLLEGATI(Frame, Imdb).AfterSQLQuery(new IDVariant("q2"), new IDVariant(), null, new IDVariant());
        assertEquals("LinksIcon Other Doc Module q1 q2 ", calls.toString());
    }
}
