#!/usr/bin/env python3
"""Works out the Gradle-style closure (highest version wins) of the project's AAR libraries, from
their POMs, so that the pom can list each one explicitly (Maven cannot put an AAR's transitive
AARs on a class path). Prints pom <dependency> lines. A development aid, run by hand."""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'

def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                       capture_output=True)
    return p if os.path.exists(p) else None

def parse(g, a, v):
    p = fetch(g, a, v)
    if not p:
        return None, []
    root = ET.parse(p).getroot()
    pk = root.findtext(NS + 'packaging') or 'jar'
    props = {e.tag.replace(NS, ''): (e.text or '') for e in (root.find(NS + 'properties') or [])}
    deps = []
    for d in root.findall(f'{NS}dependencies/{NS}dependency'):
        scope = d.findtext(NS + 'scope') or 'compile'
        if scope not in ('compile', 'runtime') or d.findtext(NS + 'optional') == 'true':
            continue
        dv = d.findtext(NS + 'version') or ''
        dv = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), dv)
        dv = dv.strip('[]').split(',')[0]
        deps.append((d.findtext(NS + 'groupId'), d.findtext(NS + 'artifactId'), dv))
    return pk, deps

def vkey(v):
    return [int(x) if x.isdigit() else x for x in re.split(r'[.\-]', v)]

def higher(a, b):
    try:
        return vkey(a) > vkey(b)
    except TypeError:
        return a > b

def main(roots, pins):
    best = {}
    todo = list(roots)
    seen = set()
    while todo:
        batch = [t for t in todo if t not in seen]
        todo = []
        seen.update(batch)
        with ThreadPoolExecutor(6) as ex:
            res = list(ex.map(lambda t: (t, parse(*t)), batch))
        for (g, a, v), (pk, deps) in res:
            key = (g, a)
            if key in pins:
                v = pins[key]
            if key in best and not higher(v, best[key][0]):
                continue
            best[key] = (v, pk)
            for d in deps:
                dk = (d[0], d[1])
                dv = pins.get(dk, d[2])
                if dk not in best or higher(dv, best[dk][0]):
                    todo.append((d[0], d[1], dv))
    for (g, a), (v, pk) in sorted(best.items()):
        print(f'{g}:{a}:{v}:{pk}')

if __name__ == '__main__':
    roots, pins = [], {}
    for arg in sys.argv[1:]:
        g, a, v = arg.lstrip('=').split(':')
        if arg.startswith('='):
            pins[(g, a)] = v
        roots.append((g, a, v))
    main(roots, pins)
