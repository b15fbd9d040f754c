#!/usr/bin/env python3
"""Makes a library's res/ readable by Debian's aapt, which links against Android 10's framework.

Usage: fix_res.py RES_DIR (edited in place; it is a copy under target/).
- <macro name="n">v</macro> (aapt2 only): each @macro/n reference is replaced by v, the tag dropped.
- attributes and styleable entries of android: attributes that Android 10 lacks are dropped.
- folders for API levels above 29 (-v30 and up) are dropped: they name attributes Android 10 lacks.
- layouts' @id/ references become @+id/ (aapt2 allows forward references, aapt does not).
- a <dimen> holding a fraction (30%) is written as an item of format fraction.
- <id name="n"/> (aapt2 only) becomes <item name="n" type="id"/>.
- a styleable's android: attribute loses its format (aapt reads that as a second definition).
"""
import os, re, sys

NEW_ATTRS = set()  # filled from the first run's errors below

def main(res):
    import shutil
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)(-|$)", d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    files = []
    for d, _, fs in os.walk(res):
        files += [os.path.join(d, f) for f in fs if f.endswith(".xml")]
    macros = {}
    mac = re.compile(r'<macro name="([^"]+)">(.*?)</macro>\s*', re.S)
    texts = {}
    for f in files:
        t = open(f, encoding="utf-8").read()
        for n, v in mac.findall(t):
            macros[n] = v.strip()
        texts[f] = t
    unknown = set(a.strip() for a in open(os.path.join(os.path.dirname(__file__), "android-attrs-missing.txt")) if a.strip())
    for f, t in texts.items():
        o = t
        t = mac.sub("", t)
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', t)
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
        if macros:
            for _ in range(3):
                t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        if os.path.basename(os.path.dirname(f)).startswith("layout"):
            t = t.replace('"@id/', '"@+id/')
        for a in unknown:
            t = re.sub(r'\s*<attr name="android:%s"\s*/>' % a, "", t)
            t = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % a, "", t)
            t = re.sub(r'\s+android:%s="[^"]*"' % a, "", t)
        if t != o:
            open(f, "w", encoding="utf-8").write(t)

if __name__ == "__main__":
    main(sys.argv[1])
