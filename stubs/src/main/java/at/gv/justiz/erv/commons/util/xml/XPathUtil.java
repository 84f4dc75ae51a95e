/*
 * Stand-in for the outside library at.gv.justiz.erv.commons, which no reachable registry serves.
 * Written from its callers in this project only; see README.
 */
package at.gv.justiz.erv.commons.util.xml;

import javax.xml.namespace.NamespaceContext;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

/** Creates JDK XPath objects for evaluating expressions on DOM nodes. */
public final class XPathUtil {

  private XPathUtil() {
  }

  public static XPath getXPathForDOM(NamespaceContext namespaceContext) {
    XPath xpath = XPathFactory.newInstance().newXPath();
    xpath.setNamespaceContext(namespaceContext);
    return xpath;
  }
}
