/*
 * Looks up QappCore metadata by class name; only DocDocumento is known, and any other name throws.
 */
package QappCore;

import com.progamma.doc.DOMDObj;

public class MyMDOInit
{
    public static DOMDObj GetMetaData(String ClassName) throws Exception
    {
        if (ClassName.equals("DocDocumento"))
            return DocDocumento.GetDOMD_DocDocumento();
        throw new Exception("Unknown QappCore class " + ClassName);
    }
}
