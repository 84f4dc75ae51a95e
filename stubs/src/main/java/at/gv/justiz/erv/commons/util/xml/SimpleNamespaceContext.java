/*
 * Stand-in for the outside library at.gv.justiz.erv.commons, which no reachable registry serves.
 * Written from its callers in this project only; see README.
 */
package at.gv.justiz.erv.commons.util.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

/**
 * A NamespaceContext built from prefix/URI pairs: {prefix1, uri1, prefix2, uri2, ...}.
 * A null URI is stored as no namespace.
 */
public class SimpleNamespaceContext implements NamespaceContext {

  private final Map<String, String> uris = new HashMap<>();

  public SimpleNamespaceContext(String[] prefixUriPairs) {
    for (int i = 0; i + 1 < prefixUriPairs.length; i += 2) {
      String uri = prefixUriPairs[i + 1];
      uris.put(prefixUriPairs[i], uri == null ? XMLConstants.NULL_NS_URI : uri);
    }
  }

  @Override
  public String getNamespaceURI(String prefix) {
    return uris.getOrDefault(prefix, XMLConstants.NULL_NS_URI);
  }

  @Override
  public String getPrefix(String namespaceURI) {
    Iterator<String> prefixes = getPrefixes(namespaceURI);
    return prefixes.hasNext() ? prefixes.next() : null;
  }

  @Override
  public Iterator<String> getPrefixes(String namespaceURI) {
    List<String> prefixes = new ArrayList<>();
    for (Map.Entry<String, String> entry : uris.entrySet()) {
      if (namespaceURI.equals(entry.getValue())) {
        prefixes.add(entry.getKey());
      }
    }
    return prefixes.iterator();
  }
}
