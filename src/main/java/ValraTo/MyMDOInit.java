package ValraTo;

import com.progamma.IDVariant;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class MyMDOInit
{
    // Gives every property of a new document, its base's included, an empty value.
    public static void Initialize(IDDocument Doc)
    {
        DOMDObj MD = Doc.GetMD();
        for (int i = 1; i <= MD.BaseProps + MD.GetNumProp(); i++)
            Doc.SetPropByIndex(i, new IDVariant());
    }

    public static DOMDObj GetMetaData(String ClassName) throws Exception
    {
        switch (ClassName)
        {
            case "QdocsDocument": return QdocsDocument.GetDOMD_QdocsDocument();
            case "VDOCCOLLEGATI": return VDOCCOLLEGATI.GetDOMD_VDOCCOLLEGATI();
            case "VMODULEDOCUMENTCOLLEGATI": return VMODULEDOCUMENTCOLLEGATI.GetDOMD_VMODULEDOCUMENTCOLLEGATI();
            default: throw new Exception("Unknown document class " + ClassName);
        }
    }

    // A new document of the class, not yet bound to a frame; null for an unknown class.
    public static IDDocument CreateDocument(String ClassName)
    {
        switch (ClassName)
        {
            case "QdocsDocument": return new QdocsDocument();
            case "VDOCCOLLEGATI": return new VDOCCOLLEGATI();
            case "VMODULEDOCUMENTCOLLEGATI": return new VMODULEDOCUMENTCOLLEGATI();
            default: return null;
        }
    }
}
