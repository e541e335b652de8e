#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml from the hand-kept R classes, so that aapt gives each resource the
code uses the value its R holds. Run after adding a resource or an R entry: python3 scripts/pins.py
A resource is pinned when the code names it (R.<type>.<name>) and src/main/res defines it; every id the code names is
pinned and declared in ids.xml (aapt v1 wants pinned ids declared in values). Fails when two R classes disagree."""
import os, re, sys, glob
BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC, RES = os.path.join(BASE, 'src/main/java'), os.path.join(BASE, 'src/main/res')

def r_values():
    values, bad = {}, []
    for path in glob.glob(SRC + '/**/R.java', recursive=True):
        text = open(path).read()
        for m in re.finditer(r'public static final class (\w+)\s*\{', text):
            i, depth = m.end(), 1
            while depth:
                depth += (text[i] == '{') - (text[i] == '}'); i += 1
            for name, value in re.findall(r'\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', text[m.end():i - 1]):
                key, v = (m.group(1), name), int(value, 0)
                if values.setdefault(key, v) != v: bad.append('%s/%s: %s in %s' % (key + (hex(v), path)))
    return values, bad

def used():
    out = set()
    for path in glob.glob(SRC + '/**/*.java', recursive=True) + glob.glob(SRC + '/**/*.kt', recursive=True):
        if not path.endswith('/R.java'):
            out.update(re.findall(r'(?<![\w])(?:[a-z][\w.]*\.)?R\.(\w+)\.(\w+)', re.sub(r'\bandroid\.R\.\w+\.\w+', '', open(path).read())))
    return out

def defined():
    out = set()
    for path in glob.glob(RES + '/values*/*.xml'):
        if os.path.basename(path) in ('public.xml', 'ids.xml'): continue
        text = open(path).read()
        for kind, name in re.findall(r'<(string|color|dimen|style|bool|integer|array|string-array)\s+name="([^"]+)"', text):
            out.add(({'string-array': 'array'}.get(kind, kind), name.replace('.', '_')))
        out.update((t, n) for n, t in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text))
    for d in os.listdir(RES):
        kind = d.split('-')[0]
        if kind != 'values':
            out.update((kind, os.path.splitext(os.path.splitext(f)[0])[0]) for f in os.listdir(os.path.join(RES, d)))
    return out

values, bad = r_values()
if bad: sys.exit('R values disagree:\n' + '\n'.join(bad))
have = defined()
pins = sorted(k for k in used() if k in values and (k[0] == 'id' or k in have))
clash = [k for k in pins if [values[j] for j in pins].count(values[k]) > 1]
if clash: sys.exit('one value for several resources: ' + ', '.join('%s/%s=0x%08x' % (t, n, values[(t, n)]) for t, n in clash))
with open(os.path.join(RES, 'values/public.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by scripts/pins.py: the values of the hand-kept R classes -->\n<resources>\n')
    f.writelines('    <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, values[(t, n)]) for t, n in pins)
    f.write('</resources>\n')
with open(os.path.join(RES, 'values/ids.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by scripts/pins.py: aapt v1 wants each pinned id declared in values -->\n<resources>\n')
    f.writelines('    <item type="id" name="%s"/>\n' % n for t, n in pins if t == 'id')
    f.write('</resources>\n')
print('pins: %d pinned; used but not defined in res: %s' % (len(pins), ', '.join(sorted('%s/%s' % k for k in used() - have if k[0] != 'id' and k in values)) or 'none'))
